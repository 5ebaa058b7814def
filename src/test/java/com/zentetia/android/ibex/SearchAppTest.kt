package com.zentetia.android.ibex

import android.app.Dialog
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyModel
import com.garneLor.garneLor.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zentetia.android.ibex.BaseEpoxySnappyHorizontalCarouselModel_
import com.zentetia.android.ibex.network.TokenManager
import com.zentetia.android.ibex.search.SaveSearchFragment
import com.zentetia.android.ibex.ui.epoxycommon.models.OfferModel_
import com.zentetia.android.ibex.ui.search.SearchFragment
import com.zentetia.android.ibex.ui.search.results.SearchResultFragment
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The Search tab as a user reaches it: the launcher (onboarding done), then the Search item of the
 * bottom navigation. Waits also move the app's clock on, as its debounces and delays need it.
 */
abstract class SearchAppTest : AppTest() {

    lateinit var activity: FragmentActivity

    private val searchHost: NavHostFragment
        get() = activity.supportFragmentManager.findFragmentById(R.id.search_host_fragment) as NavHostFragment

    /** The screen the Search tab shows. */
    val screen: Fragment? get() = searchHost.childFragmentManager.primaryNavigationFragment

    fun openSearchTab(): SearchFragment {
        // A fresh start has no session yet; the token of an earlier test's person outlives its app.
        TokenManager.xToken = ""
        TempSettings(app).initialOnboardDone()
        activity = launch() as FragmentActivity
        activity.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.search
        return await("the search screen") { screen as? SearchFragment }
    }

    fun <T : Any> await(what: String, value: () -> T?): T {
        var found: T? = null
        waitUntil(what) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            found = value()
            found != null
        }
        return found!!
    }

    /** The view of the Search tab's screen once it is a [T]. */
    inline fun <reified T : Fragment> screenView(): View =
        await("the ${T::class.java.simpleName}") { (screen as? T)?.view }

    fun input(search: SearchFragment): AutoCompleteTextView =
        search.requireView().findViewById(R.id.search_input_edit_text)

    /** Types [query] into the search box and presses the keyboard's search key. */
    fun submit(search: SearchFragment, query: String) {
        val box = input(search)
        box.requestFocus()
        box.setText(query)
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun resultOf(parent: Fragment): SearchResultFragment? =
        parent.childFragmentManager.findFragmentByTag(SearchResultFragment.TAG) as? SearchResultFragment

    /** The result list that [parent] shows once it holds offers. */
    fun results(parent: Fragment): RecyclerView = await("offers") {
        resultOf(parent)?.view?.findViewById<RecyclerView>(R.id.epoxyRecyclerView)?.takeIf { offers(it).isNotEmpty() }
    }

    fun models(list: RecyclerView): List<EpoxyModel<*>> =
        (list.adapter as? EpoxyControllerAdapter)?.copyOfModels ?: emptyList()

    fun offers(list: RecyclerView): List<String> = models(list).filterIsInstance<OfferModel_>().map { it.title }

    /** The view of the first model of [list] that [which] picks, scrolled into view. */
    fun rowOf(list: RecyclerView, which: (EpoxyModel<*>) -> Boolean): View {
        val index = await("a matching row") { models(list).indexOfFirst(which).takeIf { it >= 0 } }
        list.scrollToPosition(index)
        return await("row $index on screen") { list.findViewHolderForAdapterPosition(index)?.itemView }
    }

    /** The texts of the carousel under the section header [header]. */
    fun carousel(list: RecyclerView, header: String): List<String> {
        val headerIndex = models(list).indexOfFirst { it.id() == com.airbnb.epoxy.IdUtils.hashString64Bit(header) }
        if (headerIndex < 0) return emptyList()
        return texts(rowOf(list) { models(list).indexOf(it) > headerIndex && it is BaseEpoxySnappyHorizontalCarouselModel_ })
    }

    /** The visible view showing exactly [text] inside [root]. */
    fun viewWithText(root: View, text: String): View? {
        if (root.visibility != View.VISIBLE) return null
        if (root is TextView && root.text?.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) viewWithText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    fun tap(root: View, text: String) {
        (viewWithText(root, text) ?: throw AssertionError("no '$text' in ${texts(root)}")).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The row on screen in [list] holding [text]. */
    fun row(list: RecyclerView, text: String): View? =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { viewWithText(it, text) != null }

    /** Every fragment of the activity, nested ones included. */
    fun allFragments(): List<Fragment> {
        fun under(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { under(it) }
        return activity.supportFragmentManager.fragments.flatMap { under(it) }
    }

    /** The view of the shown fragment of type [T] (a dialog, a sheet). */
    inline fun <reified T : Fragment> shown(): View = await("a ${T::class.java.simpleName}") {
        allFragments().filterIsInstance<T>().firstOrNull { it.isAdded }?.view
    }

    /** The alert dialog on screen. */
    fun alert(): androidx.appcompat.app.AlertDialog = await("a dialog") {
        (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.takeIf(Dialog::isShowing)
    }

    /** The history and saved-search list under the search box. */
    fun searchList(): RecyclerView = await("the search list") {
        (screen as? SearchFragment)?.childFragmentManager?.findFragmentById(R.id.searchInitialState)?.view
            ?.findViewById<RecyclerView>(R.id.search_list)
    }

    /** The row of [text] in the search list, once it is there. */
    fun listRow(text: String): View = await("'$text' in the search list") { row(searchList(), text) }

    /** Searches [query], saves it from its results with notifications [notify] and is back at the list. */
    fun saveSearch(search: SearchFragment, query: String, notify: Boolean) {
        submit(search, query)
        await("the results") { resultOf(search)?.view }.findViewById<View>(R.id.search_save).performClick()
        val save = screenView<SaveSearchFragment>()
        save.findViewById<CompoundButton>(R.id.notify_switch).isChecked = notify
        tap(save, "Save")
        listRow("Saved")
        listRow(query)
    }

    /** A v4 call to the stand-in server as the app's signed-in person. */
    fun rpc(name: String, body: String = "{}"): JSONObject {
        val connection = URL("http://127.0.0.1:${StubServer.port}/v4/rpc/$name").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("X-Token", TokenManager.xToken)
        connection.outputStream.use { it.write(body.toByteArray()) }
        return JSONObject(connection.inputStream.bufferedReader().readText())
    }

    /** The offer agents the server holds for the app's person, null while the app has no person yet. */
    fun serverAgents(): List<JSONObject>? = runCatching { rpc("get_my_offer_agents") }.getOrNull()
        ?.getJSONArray("offer_agents")?.let { agents -> (0 until agents.length()).map { agents.getJSONObject(it) } }

    /** Drags the thumb of [bar] at [from] (a fraction of its track) to [to], as a finger does. */
    fun drag(bar: View, from: Float, to: Float) {
        val thumb = 10 * bar.resources.displayMetrics.density
        val start = bar.paddingLeft + thumb
        val width = bar.width - bar.paddingLeft - bar.paddingRight - 2 * thumb
        fun touch(action: Int, f: Float) = MotionEvent.obtain(0, 0, action, start + f * width, bar.height / 2f, 0)
        bar.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, from))
        bar.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, to))
        bar.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, to))
    }
}
