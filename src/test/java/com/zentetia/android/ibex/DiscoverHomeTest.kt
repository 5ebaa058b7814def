package com.zentetia.android.ibex

import android.app.Dialog
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import com.garneLor.garneLor.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.chip.ChipGroup
import com.norvera.android.sdk.NorveRa
import com.norvera.android.sdk.model.ShoppinglistItem
import com.zentetia.android.ibex.network.TokenManager
import com.zentetia.android.ibex.pagedpublication.PublicationFragment
import com.zentetia.android.ibex.pagedpublication.PublicationFragmentArgs
import com.zentetia.android.ibex.plan.ShoppinglistViewModel
import com.zentetia.android.ibex.ui.home.HomeFragment
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import kotlin.concurrent.thread
import kotlinx.coroutines.Job
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * What the Discover tab's tests share: starting the app on the feed, finding what its screens show
 * and tapping it, and the list and the server the jobs write to.
 */
abstract class DiscoverScreens : AppTest() {

    lateinit var activity: FragmentActivity

    val host: NavHostFragment
        get() = activity.supportFragmentManager.findFragmentById(R.id.discovery_host_fragment) as NavHostFragment

    /** The screen the Discover tab shows. */
    val screen: Fragment? get() = host.childFragmentManager.primaryNavigationFragment

    val destination: Int? get() = host.navController.currentDestination?.id

    val home: View get() = (screen as HomeFragment).requireView()

    /** Starts the app past the onboarding and waits for the feed's store fronts. */
    fun startHome(): HomeFragment {
        // A fresh install has no session; the token of an earlier test's user stays in this static.
        TokenManager.xToken = ""
        TempSettings(app).initialOnboardDone()
        // The feed asks for its categories at its start and again when the app's location is
        // known, and the later answer of the two stands; the feed opens once the location is known,
        // so that both ask for the same place.
        waitTicking("the app's location", 20_000) { app.mLocationManager.location.value?.isSet == true }
        activity = launch() as FragmentActivity
        val feed = waitFor<HomeFragment>()
        try {
            // A reload asked for while a load runs is dropped, so the tests start after both loads:
            // the second may still run when the first one's store fronts show, so the wait lasts
            // until the feed's view model has no work left.
            waitTicking("the categories and the store fronts", 40_000) {
                chips().isNotEmpty() &&
                    views(home, R.id.dealerfront_model).isNotEmpty() &&
                    feed.homeViewModel.viewModelScope.coroutineContext[Job]!!.children.none()
            }
        } catch (e: AssertionError) {
            throw AssertionError("${e.message}; the feed shows ${texts(home)}")
        }
        return feed
    }

    inline fun <reified T : Fragment> waitFor(): T {
        waitTicking("the screen ${T::class.simpleName}, showing ${screen?.javaClass?.simpleName}") {
            (screen as? T)?.view != null
        }
        return screen as T
    }

    /** Like [waitUntil], with the main looper's clock running on for delayed posts and frames. */
    fun waitTicking(what: String, timeoutMs: Long = 20_000, done: () -> Boolean) = waitUntil(what, timeoutMs) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done()
    }

    /** Runs [block] off the main thread (Room refuses it there) and waits for it. */
    fun <T> offMain(block: () -> T): T {
        var result: Result<T>? = null
        thread { result = runCatching(block) }.join()
        return result!!.getOrThrow()
    }

    fun back() {
        activity.onBackPressed()
        advance(100)
    }

    /** Does [action], waits for the Discover tab to show [dest], then goes back to the feed. */
    fun opens(dest: Int, action: () -> Unit) {
        action()
        waitTicking("${app.resources.getResourceEntryName(dest)}, at ${destination?.let { app.resources.getResourceEntryName(it) }}") {
            destination == dest && screen?.view != null
        }
        back()
        waitTicking("the feed again") { (screen as? HomeFragment)?.view != null }
    }

    fun findText(root: View, text: String): TextView? = when {
        root.visibility != View.VISIBLE -> null
        root is TextView && root.text?.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { findText(root.getChildAt(it), text) }
        else -> null
    }

    fun waitText(text: String, root: () -> View) {
        waitTicking("\"$text\" on the screen") { findText(root(), text) != null }
    }

    /** Taps the first clickable view holding [text]. */
    fun tap(root: View, text: String) {
        var view: View? = findText(root, text) ?: throw AssertionError("no \"$text\" in ${texts(root)}")
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        advance(50)
    }

    /** Taps the row holding [text] of the list of [dialog] (an AlertDialog's items). */
    fun tapRow(dialog: Dialog, text: String) {
        val list = (dialog as androidx.appcompat.app.AlertDialog).listView
        val row = (0 until list.childCount).first { findText(list.getChildAt(it), text) != null }
        list.performItemClick(list.getChildAt(row), row, list.adapter.getItemId(row))
        advance(200)
    }

    fun click(root: View, id: Int) {
        root.findViewById<View>(id).performClick()
        advance(50)
    }

    /** The shown views with [id] under [root], top to bottom and left to right. */
    fun views(root: View, id: Int): List<View> {
        val found = mutableListOf<View>()
        fun collect(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v.id == id) found += v
            if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        collect(root)
        return found.sortedWith(compareBy({ it.screenY() }, { it.screenX() }))
    }

    private fun View.screenY() = IntArray(2).also { getLocationOnScreen(it) }[1]
    private fun View.screenX() = IntArray(2).also { getLocationOnScreen(it) }[0]

    /** Taps the view with [parentId] that holds [text]. */
    fun tapIn(root: View, parentId: Int, text: String) {
        val parents = views(root, parentId)
        val view = parents.firstOrNull { findText(it, text) != null }
            ?: throw AssertionError("no \"$text\" in ${parents.map { texts(it) }}")
        view.performClick()
        advance(50)
    }

    /** The store fronts of the feed, as their names, in the order shown. */
    fun dealers(): List<String> = views(home, R.id.dealerfront_model)
        .map { it.findViewById<TextView>(R.id.dealerfront_name).text.toString() }

    fun chips(): List<String> = home.findViewById<ChipGroup>(R.id.categoryList).let { group ->
        (0 until group.childCount).map { (group.getChildAt(it) as TextView).text.toString() }
    }

    fun bottomTab(): Int = activity.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId

    fun dialogFragment(fragment: Fragment, type: Class<out DialogFragment>): DialogFragment? =
        (fragment.childFragmentManager.fragments + fragment.parentFragmentManager.fragments)
            .lastOrNull { type.isInstance(it) && (it as DialogFragment).dialog?.isShowing == true } as DialogFragment?

    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** A tap (or, [long], a long press) at ([x], [y]) of [view], as a finger makes it. */
    fun touch(view: View, x: Float, y: Float, long: Boolean = false) {
        val t = SystemClock.uptimeMillis()
        val down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0)
        view.dispatchTouchEvent(down)
        advance(if (long) 800 else 60)
        val up = MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0)
        view.dispatchTouchEvent(up)
        advance(400)
    }

    // region the shopping list and the server

    val lists: ShoppinglistViewModel get() = ViewModelProvider(activity)[ShoppinglistViewModel::class.java]

    /** The active list's items as the SDK stores them. */
    fun listItems(): List<ShoppinglistItem> =
        lists.getActiveShoppinglistId()?.let { NorveRa.getInstance().listManager.getItems(it) } ?: emptyList()

    /** Waits until the active list holds an item for [offerId] and returns it. */
    fun waitListItem(offerId: String): ShoppinglistItem {
        waitTicking("$offerId on the list, which holds ${listItems().map { it.offerId ?: it.description }}") {
            listItems().any { it.offerId == offerId }
        }
        return listItems().first { it.offerId == offerId }
    }

    /** A v4 call to the stand-in server as this app's user (its session token). */
    fun rpc(name: String, body: JSONObject = JSONObject()): JSONObject = offMain {
        val c = URL("http://127.0.0.1:${StubServer.port}/v4/rpc/$name").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        TokenManager.xToken.takeIf { it.isNotEmpty() }?.let { c.setRequestProperty("X-Token", it) }
        c.outputStream.use { it.write(body.toString().toByteArray()) }
        val text = (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
        JSONObject(if (text.trimStart().startsWith("[")) "{\"list\":$text}" else text)
    }

    /** The business ids the server keeps as this user's favourites. */
    fun serverFavourites(): Set<String> {
        if (TokenManager.xToken.isEmpty()) return emptySet()
        val array = rpc("get_my_favorited_businesses").getJSONArray("businesses")
        return (0 until array.length()).map { array.getJSONObject(it).getString("id") }.toSet()
    }

    // endregion
}

/** The Discover feed. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class DiscoverHomeTest : DiscoverScreens() {

    @Test
    fun theFeedShowsCategoriesOffersAndStoresAndLeadsOnFromEach() {
        startHome()
        waitTicking("five store fronts") { dealers().size == 5 }
        assertEquals(listOf("Favorites", "All", "Dagligvarer", "Elektronik", "Bolig og have"), chips())
        assertTrue(texts(home).containsAll(listOf("Popular deals", "Kaffe, formalet", "Kyllingebryst")))
        assertEquals(listOf("Byggemand Larsen", "ElHuset", "Havecentret Rosen", "Købmand Jensen", "Nordby Super"), dealers())

        opens(R.id.publicationFragment) { tapIn(home, R.id.dealerfront_model, "Nordby Super") }
        opens(R.id.offerDetailsFragment) { tap(home, "Kaffe, formalet") }
        opens(R.id.offersFragment) { tap(home, "Popular deals") }
        opens(R.id.mapFragment) { click(home, R.id.address_area) }
        opens(R.id.profileFragment) { click(home, R.id.user_area) }
        opens(R.id.storeListFragment) { click(home, R.id.nearby_stores) }
        click(home, R.id.searchView)
        waitTicking("the Search tab") { bottomTab() == R.id.search }
    }

    @Test
    fun aStoreWithSeveralCatalogsOffersTheChoiceAndOneWithOneOpensIt() {
        startHome()
        tapIn(home, R.id.dealerfront_model, "Købmand Jensen")
        val choice = latestDialog() ?: throw AssertionError("no choice of catalogs")
        waitTicking("the two catalogs") { texts(choice.window!!.decorView).containsAll(listOf("Ugens tilbud", "Julekatalog")) }
        tap(choice.window!!.decorView, "Julekatalog")
        waitFor<PublicationFragment>()
        assertEquals("c-kj-jul", PublicationFragmentArgs.fromBundle(screen!!.requireArguments()).catalog!!.id)
        assertFalse(choice.isShowing)
    }

    @Test
    fun aCategoryShowsOnlyItsStoresAndItsFooterLeadsBackToAll() {
        startHome()
        tap(home, "Elektronik")
        waitTicking("only the electronics store") { dealers() == listOf("ElHuset") }
        assertFalse(texts(home).contains("Popular deals"))
        assertEquals("grp-electronics", app.mSettings.getLastSelectedCategory())
        tap(home, app.getString(R.string.discovery_see_all_footer_text))
        waitTicking("all stores again") { dealers().size == 5 && texts(home).contains("Popular deals") }
    }

    @Test
    fun theChosenSortOrderReordersTheStoresAndIsKept() {
        startHome()
        tap(home, app.getString(R.string.catalogs))
        tapRow(latestDialog()!!, "Nearest")
        waitTicking("the stores by distance, now ${dealers()}") {
            dealers().size == 5 && dealers().first() == "ElHuset" && dealers().last() == "Havecentret Rosen"
        }
        assertTrue(texts(home).contains("Nearest"))
        assertEquals(1, app.mSettings.getDealerfrontListOrder())
    }

    @Test
    fun aStoreFrontShowsWhetherItsCatalogsWereRead() {
        startHome()
        fun tick() = views(home, R.id.dealerfront_model).first { findText(it, "Havecentret Rosen") != null }
            .findViewById<View>(R.id.dealerfront_tick).alpha
        assertEquals(0f, tick())
        opens(R.id.publicationFragment) { tapIn(home, R.id.dealerfront_model, "Havecentret Rosen") }
        waitTicking("the read mark") { tick() == 1f }
        assertTrue(app.etaDb.getCatalogPage("c-hv-jul") >= 0)
    }
}
