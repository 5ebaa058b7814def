package com.zentetia.android.ibex

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.garneLor.garneLor.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norvera.android.sdk.NorveRa
import com.norvera.android.sdk.model.Offer
import com.norvera.android.sdk.model.ShoppinglistItem
import com.zentetia.android.ibex.network.TokenManager
import com.zentetia.android.ibex.plan.ShoppinglistFragment
import com.zentetia.android.ibex.plan.ShoppinglistViewModel
import com.zentetia.android.ibex.plan.dialog.ShareDialog
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import java.util.concurrent.locks.LockSupport
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * What the Plan tab's tests share: opening the tab from the launcher, reading its rows, touching
 * them, and talking to the stand-in server directly to set up or read what another device sees.
 */
abstract class PlanAppTest : AppTest() {

    lateinit var activity: FragmentActivity

    val viewModel: ShoppinglistViewModel
        get() = ViewModelProvider(activity)[ShoppinglistViewModel::class.java]

    val planHost: NavHostFragment
        get() = activity.supportFragmentManager.findFragmentById(R.id.plan_host_fragment) as NavHostFragment

    val list: ShoppinglistFragment
        get() = planHost.childFragmentManager.primaryNavigationFragment as ShoppinglistFragment

    /** Starts the app past the onboarding, as the launcher does. */
    fun startApp() {
        TempSettings(app).initialOnboardDone()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            activity = start(intent) as? FragmentActivity ?: activity
            intent = shadowOf(app).nextStartedActivity
        }
    }

    /** Opens the Plan tab on its active list. */
    fun selectPlan(): ShoppinglistFragment {
        activity.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.plan
        waitFor("the active list") {
            planHost.childFragmentManager.primaryNavigationFragment is ShoppinglistFragment &&
                viewModel.getActiveShoppinglist().value != null &&
                viewModel.getActiveShoppinglistItems().value != null
        }
        return list
    }

    /** Starts the app past the onboarding and opens the Plan tab on its active list. */
    fun openPlan(): ShoppinglistFragment {
        startApp()
        return selectPlan()
    }

    /** Waits for the app's start-up to restore the stored session from the server. */
    fun waitForSession() = waitFor("the session restored") {
        app.personManager.isLoggedIn && app.personManager.person.value?.fromCache == false
    }

    /**
     * Starts the app signed in as a new person with an account, whose list [name] with [items] is on
     * the server, and opens the Plan tab on that list. Returns the list's id and the session token.
     */
    fun openSignedInPlan(person: String, name: String, vararg items: String): Pair<String, String> {
        val token = newPerson(person).second
        val listId = serverList(token, name, *items)
        signedIn(token)
        startApp()
        waitForSession()
        selectPlan()
        waitFor("the server's list") { viewModel.getActiveShoppinglistId() == listId && rows().size == items.size }
        return listId to token
    }

    val rv: RecyclerView get() = list.requireView().findViewById(R.id.epoxyRV)

    /**
     * Like [waitUntil], with the main looper's clock keeping pace with the real one, as on a device,
     * and the main thread's queue run often, so its work keeps pace with the background threads.
     */
    fun waitFor(what: String, timeoutMs: Long = 20_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        var last = System.currentTimeMillis()
        while (true) {
            val now = System.currentTimeMillis()
            advance(maxOf(1, now - last))
            last = now
            if (done()) return
            if (now > end) throw AssertionError("timed out waiting for $what; " + runCatching {
                "rows=${rows()} stored=${stored().map { "${it.description}/${it.offerId}/${it.isTicked}" }}"
            }.getOrElse { "" })
            LockSupport.parkNanos(200_000)
        }
    }

    /** The item rows shown, top to bottom, as their titles. */
    fun rows(): List<String> = (0 until rv.childCount).map { rv.getChildAt(it) }
        .sortedBy { it.top }
        .mapNotNull { it.findViewById<TextView>(R.id.itemHeader)?.text?.toString() }

    fun row(title: String): View = (0 until rv.childCount).map { rv.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.itemHeader)?.text?.toString() == title }

    /** The active list's items as the SDK stores them, in order. */
    fun stored(): List<ShoppinglistItem> =
        NorveRa.getInstance().listManager.getItems(viewModel.getActiveShoppinglistId())

    fun subtitle(): String = list.requireView().findViewById<TextView>(R.id.subtitle).text.toString()

    /** The dialog fragment last shown by [fragment] (its own or its children's). */
    inline fun <reified T : DialogFragment> dialog(fragment: Fragment = list): T {
        waitFor("a ${T::class.java.simpleName}") {
            fragment.childFragmentManager.fragments.any { it is T && it.dialog?.isShowing == true } ||
                fragment.parentFragmentManager.fragments.any { it is T && it.dialog?.isShowing == true }
        }
        return (fragment.childFragmentManager.fragments + fragment.parentFragmentManager.fragments)
            .last { it is T && it.dialog?.isShowing == true } as T
    }

    /** A horizontal swipe from the right edge to the left edge of [view], as a finger does. */
    fun swipeLeft(view: View) {
        val rv = generateSequence(view.parent) { it.parent }.first { it is RecyclerView } as RecyclerView
        waitFor("the rows to settle") { !rv.isAnimating && !rv.isLayoutRequested && !rv.hasPendingAdapterUpdates() }
        val t = SystemClock.uptimeMillis()
        val y = view.height / 2f
        val w = view.width.toFloat()
        fun send(action: Int, x: Float, time: Long) {
            val e = MotionEvent.obtain(t, time, action, x, y, 0)
            view.dispatchTouchEvent(e)
            e.recycle()
        }
        send(MotionEvent.ACTION_DOWN, w - 5, t)
        for (i in 1..10) send(MotionEvent.ACTION_MOVE, w - 5 - (w - 10) * i / 10, t + i * 10)
        send(MotionEvent.ACTION_UP, 5f, t + 120)
    }

    /** Opens the list's more menu and picks the row with this text. */
    fun menu(text: String) {
        list.requireView().findViewById<View>(R.id.menuBtn).performClick()
        advance(16)
        val rowsView = shadowOf(app).latestListPopupWindow.listView!!
        val position = (0 until rowsView.adapter.count).first {
            texts(rowsView.adapter.getView(it, null, rowsView)).contains(text)
        }
        rowsView.performItemClick(null, position, position.toLong())
        advance(16)
    }

    /** Presses an alert dialog's button once it shows. */
    fun press(button: Int) {
        waitFor("an alert dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        advance(16)
    }

    /** Types into the alert dialog's text field and presses OK. */
    fun enter(text: String) {
        waitFor("an alert dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val d = ShadowDialog.getLatestDialog() as AlertDialog
        d.findViewById<EditText>(R.id.text)!!.setText(text)
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        advance(16)
    }

    /** Picks a number in a quantity carousel. */
    fun pickQuantity(carousel: RecyclerView, n: Int) {
        waitFor("the quantity $n") { (0 until carousel.childCount).any { texts(carousel.getChildAt(it)) == listOf("$n") } }
        (0 until carousel.childCount).map { carousel.getChildAt(it) }.first { texts(it) == listOf("$n") }.performClick()
        advance(16)
    }

    fun texts(group: ViewGroup, id: Int): List<String> =
        (0 until group.childCount).mapNotNull { group.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }

    /** The next activity the app starts (a share chooser, say). */
    fun started(): Intent {
        var next: Intent? = null
        waitFor("an activity started") { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /** The text a share chooser offers. */
    fun Intent.sharedText(): String =
        getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!

    /** Sends the active list's invite link from the share dialog and returns it. */
    fun sendInvite(): String {
        list.requireView().findViewById<View>(R.id.shareBtn).performClick()
        dialog<ShareDialog>().requireView().findViewById<View>(R.id.shareBtn).performClick()
        return started().sharedText()
    }

    // region the stand-in server, as another device or person sees it

    fun http(method: String, path: String, body: JSONObject? = null, token: String? = null): String {
        val c = URL("http://127.0.0.1:${StubServer.port}$path").openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Content-Type", "application/json")
        token?.let { c.setRequestProperty("X-Token", it) }
        if (body != null) {
            c.doOutput = true
            c.outputStream.use { it.write(body.toString().toByteArray()) }
        }
        val stream = if (c.responseCode < 400) c.inputStream else c.errorStream
        return stream.bufferedReader().use { it.readText() }.also { c.disconnect() }
    }

    fun offer(id: String): Offer = Offer.fromJSON(JSONObject(http("GET", "/v2/offers/$id")))

    /** A new person on the server (with an account when [name] is given); returns its id and session token. */
    fun newPerson(name: String? = null): Pair<String, String> {
        val c = URL("http://127.0.0.1:${StubServer.port}/v4/rpc/create_me").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        val body = if (name == null) JSONObject() else JSONObject().put("emailAndPassword",
            JSONObject().put("email", "plan-${UUID.randomUUID()}@example.com").put("password", "secret123"))
        c.outputStream.use { it.write(body.toString().toByteArray()) }
        val id = JSONObject(c.inputStream.bufferedReader().use { it.readText() }).getJSONObject("person").getString("id")
        val token = c.getHeaderField("X-Token")
        if (name != null) rpc("update_me", JSONObject().put("name", name), token)
        return id to token
    }

    fun rpc(name: String, body: JSONObject, token: String): JSONObject =
        JSONObject(http("POST", "/v4/rpc/$name", body, token))

    /** A list of [token]'s person on the server, with these items (first on top); returns its id. */
    fun serverList(token: String, name: String, vararg items: String): String {
        val id = UUID.randomUUID().toString()
        http("PUT", "/v2/users/me/shoppinglists/$id", JSONObject().put("name", name), token)
        var previous: String? = null
        for (item in items) {
            val itemId = UUID.randomUUID().toString()
            http("PUT", "/v2/users/me/shoppinglists/$id/items/$itemId",
                JSONObject().put("description", item).put("previous_id", previous ?: JSONObject.NULL), token)
            previous = itemId
        }
        return id
    }

    /**
     * Stores [token]'s session as on a device where its person signed in before: where the older
     * version kept it, which the app's session settings take over at start.
     */
    fun signedIn(token: String) {
        val person = rpc("get_me", JSONObject(), token).getJSONObject("person")
        TokenManager.xToken = token
        val key = MasterKey.Builder(app).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()
        EncryptedSharedPreferences.create(
            app, "tjek_data", key,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        ).edit().putString("x_token", token).putString("person_id", person.getString("id"))
            .putString("name", person.optString("name")).putString("email", person.optString("email")).commit()
    }

    fun serverItems(token: String, listId: String): JSONArray =
        JSONArray(http("GET", "/v2/users/me/shoppinglists/$listId/items", token = token))

    // endregion
}
