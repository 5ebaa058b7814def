/*
 * Shared helpers for Robolectric tests that use the Discover tab, plus the tests of the Profile
 * screen. `openProfile` marks onboarding done, launches the app, waits for Home and taps the
 * toolbar's user area to reach Profile. `openLogin` and `logIn` then drive the log-in dialog
 * through the `DialogFragment` helpers. `Rpc` posts JSON to the local test server's RPC endpoint,
 * both to create accounts beforehand and to check the server's state afterwards. Every wait goes
 * through `waitUntil`, and `passTime` runs the main looper's clock for behaviour that depends on
 * delays.
 */
package com.zentetia.android.ibex

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.garneLor.garneLor.R
import com.norvera.android.sdk.database.SgnDatabase
import com.zentetia.android.ibex.network.TokenManager
import com.zentetia.android.ibex.profile.ProfileFragment
import com.zentetia.android.ibex.ui.home.HomeFragment
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The screen shown in the Discover tab. */
fun MainActivity.discoverScreen(): Fragment? =
    (supportFragmentManager.findFragmentById(R.id.discovery_host_fragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment

/**
 * This is the id of the Discover navigation controller's current destination, or null when there
 * is none.
 */
fun MainActivity.discoverDestination(): Int? =
    (supportFragmentManager.findFragmentById(R.id.discovery_host_fragment) as NavHostFragment)
        .navController.currentDestination?.id

/** Runs the main looper's clock on by [ms], as the time a user waits. */
fun passTime(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** Runs [work] off the main thread (Room refuses the main thread) and returns its result. */
fun <T> offMain(work: () -> T): T {
    // A `Result` carries either the value or the thrown exception from the worker thread back to
    // the caller.
    var result: Result<T>? = null
    val thread = Thread { result = runCatching(work) }
    thread.start()
    // `join` makes the caller wait until `result` has been written, so the `!!` below cannot see
    // null.
    thread.join()
    // An exception thrown by `work` is thrown again here, on the caller's thread.
    return result!!.getOrThrow()
}

/** Waits until the Discover screen shows [type], with its view made. */
inline fun <reified T : Fragment> AppTest.waitForScreen(activity: MainActivity): T {
    // The wait needs both the right type and a created view, because a fragment can become primary
    // before its view exists.
    waitUntil("the screen ${T::class.simpleName}") { (activity.discoverScreen() as? T)?.view != null }
    // This cast succeeds because the wait above passed.
    return activity.discoverScreen() as T
}

/** From the start (onboarding done) to the Profile screen, through the Discover toolbar's user area. */
fun AppTest.openProfile(): MainActivity {
    // Onboarding is marked done before launch, so the app opens at Home.
    TempSettings(app).initialOnboardDone()
    val activity = launch() as MainActivity
    waitForScreen<HomeFragment>(activity)
    // The user area may appear only after Home is shown, so it is awaited separately.
    waitUntil("the user area") { activity.findViewById<View>(R.id.user_area) != null }
    activity.findViewById<View>(R.id.user_area).performClick()
    waitForScreen<ProfileFragment>(activity)
    return activity
}

/**
 * This throws `ClassCastException` if a screen other than Profile is showing.
 */
fun MainActivity.profile(): ProfileFragment = discoverScreen() as ProfileFragment

/** The dialog fragment [host] shows under [tag], once its window shows. */
fun AppTest.dialog(host: Fragment, tag: String): DialogFragment {
    // The dialog is looked up by tag in the host's child fragment manager. The test waits for its
    // window to show, not just for the fragment to exist, so its views can be found.
    waitUntil("dialog $tag") { (host.childFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.isShowing == true }
    return host.childFragmentManager.findFragmentByTag(tag) as DialogFragment
}

/**
 * These helpers search the dialog's window, not the fragment's view.
 */
fun DialogFragment.type(id: Int, text: String) = requireDialog().findViewById<EditText>(id).setText(text)
fun DialogFragment.click(id: Int) = requireDialog().findViewById<View>(id).performClick()
fun DialogFragment.text(id: Int): String = requireDialog().findViewById<TextView>(id).text.toString()
fun DialogFragment.enabled(id: Int): Boolean = requireDialog().findViewById<View>(id).isEnabled

/** Opens the log-in dialog from Profile's log-in button. */
fun AppTest.openLogin(activity: MainActivity): DialogFragment {
    val profile = activity.profile()
    profile.requireView().findViewById<View>(R.id.btnLogin).performClick()
    return dialog(profile, "LoginDialog")
}

/** Signs in through Profile's log-in button and dialog. */
fun AppTest.logIn(activity: MainActivity, email: String, password: String): DialogFragment {
    val login = openLogin(activity)
    login.type(R.id.editEmail, email)
    login.type(R.id.editPassword, password)
    login.click(R.id.btnLogin)
    // Waits until the person manager reports being signed in with this exact e-mail.
    waitUntil("signed in as $email") { app.personManager.isLoggedIn && app.personManager.email == email }
    return login
}

/** The stand-in server's v4 RPC, called directly to set up accounts and to look at what the app left there. */
object Rpc {
    /**
     * Holds the HTTP status, the parsed JSON body, and the X-Token response header, which is null
     * when the header is absent.
     */
    class Answer(val status: Int, val json: JSONObject, val token: String?)

    fun call(name: String, body: JSONObject = JSONObject(), token: String? = null): Answer {
        val connection = URL("http://127.0.0.1:${StubServer.port}/v4/rpc/$name").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        /**
         * The X-Token header is sent only when a token is given.
         */
        token?.let { connection.setRequestProperty("X-Token", it) }
        connection.outputStream.use { it.write(body.toString().toByteArray()) }
        val status = connection.responseCode
        /**
         * A status of 400 or more is read from the error stream, since the input stream throws for
         * it. Either body must be JSON, or `JSONObject` throws.
         */
        val text = (if (status < 400) connection.inputStream else connection.errorStream).bufferedReader().readText()
        return Answer(status, JSONObject(text), connection.getHeaderField("X-Token"))
    }

    class Account(val email: String, val password: String, val name: String, val id: String, val token: String)

    /** A new account of its own (a unique e-mail), with [favourites] followed and a saved search for [search]. */
    fun newAccount(name: String = "Test Person", favourites: List<String> = emptyList(), search: String? = null): Account {
        /**
         * A random UUID makes each call's e-mail unique, so accounts from different tests never
         * clash.
         */
        val email = "t-${UUID.randomUUID()}@example.com"
        /**
         * The password is "pw-" followed by the first 8 characters of a UUID.
         */
        val password = "pw-" + UUID.randomUUID().toString().take(8)
        val created = call("create_me", JSONObject().put("emailAndPassword", JSONObject().put("email", email).put("password", password)))
        /**
         * The token returned when the account is created is used for all later calls; `!!` throws
         * if the server sent none.
         */
        val token = created.token!!
        call("update_me", JSONObject().put("name", name), token)
        /**
         * The favourites call is skipped entirely when the list is empty.
         */
        if (favourites.isNotEmpty()) call("update_my_favorite_businesses", JSONObject().put("connect", JSONArray(favourites)), token)
        if (search != null) {
            call("create_my_offer_agent", JSONObject().put("term", search).put("business_ids", JSONArray())
                .put("price_range", JSONObject()).put("geohash", "u3buw").put("country_code", "DK").put("max_radius", 20000), token)
        }
        /**
         * The account id is taken from the person object in the answer to `create_me`.
         */
        return Account(email, password, name, created.json.getJSONObject("person").getString("id"), token)
    }
}

/**
 * Tests of the Profile screen: its entries, the version label's taps, and signing out.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTest : AppTest() {

    @Test
    fun profileEntriesOpenTheirScreensAndVersionTapsOpenDebug() {
        val activity = openProfile()
        val view = activity.profile().requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.btnLogin).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.btnSignup).visibility)
        val label = view.findViewById<TextView>(R.id.profile_version).text.toString()
        // The version label's first line ends in a newline, so only its start is checked.
        assertTrue(label, label.startsWith("v6.6.9 (Dev - Build nr. 0)\n"))

        view.findViewById<View>(R.id.profile_contact_us).performClick()
        // The contact entry starts a chooser, and the mail intent travels inside it as
        // `EXTRA_INTENT`.
        val mail = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        assertTrue(mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.contains(app.getString(R.string.support_email)))
        // The mail text ends with the country code.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(", DK"))

        view.findViewById<View>(R.id.profile_review).performClick()
        // The review entry opens the store page for this app's package.
        assertEquals("market://details?id=" + app.packageName, shadowOf(app).nextStartedActivity.dataString)
        view.findViewById<View>(R.id.profile_privacy).performClick()
        assertEquals("/privacy", shadowOf(app).nextStartedActivity.data!!.path)
        view.findViewById<View>(R.id.made_by_tjek).performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).nextStartedActivity.action)

        view.findViewById<View>(R.id.profile_location).performClick()
        waitUntil("the location picker") { activity.discoverDestination() == R.id.mapFragment }
        // Going back returns to Profile, which is awaited again before the next tap.
        @Suppress("DEPRECATION") activity.onBackPressed()
        waitForScreen<ProfileFragment>(activity).requireView().findViewById<View>(R.id.profile_settings).performClick()
        waitUntil("settings") { activity.discoverDestination() == R.id.settingsFragment }
        @Suppress("DEPRECATION") activity.onBackPressed()

        val version = waitForScreen<ProfileFragment>(activity).requireView().findViewById<View>(R.id.profile_version)
        // Two taps followed by a 1600 ms pause leave the app on Profile.
        repeat(2) { version.performClick() }
        passTime(1600)
        assertEquals(R.id.profileFragment, activity.discoverDestination())
        // Three taps followed by the same pause lead to the debug screen.
        repeat(3) { version.performClick() }
        passTime(1600)
        waitUntil("the debug screen") { activity.discoverDestination() == R.id.debugFragment }
    }

    @Test
    fun logOutEndsTheSessionAndClearsSavedSearchesAndLocalLists() {
        val account = Rpc.newAccount(favourites = listOf("d-kj"), search = "kaffe")
        val activity = openProfile()
        logIn(activity, account.email, account.password)
        val persons = app.personManager
        val lists = SgnDatabase.getInstance(app.norveRa)
        waitUntil("saved search and list of ${account.email}") {
            // Running the looper clock inside the condition lets each check give the app 500 ms to
            // load.
            passTime(500)
            // The wait needs both a saved search and at least one list stored for the account.
            persons.savedSearchesList.value?.isNotEmpty() == true && lists.getLists(account.id, false).isNotEmpty()
        }
        // The token is kept from before sign-out, so the server can be asked about it afterwards.
        val token = TokenManager.xToken
        val profile = activity.profile().requireView()
        assertEquals(account.name, profile.findViewById<TextView>(R.id.profile_user_name).text.toString())

        val menu = profile.findViewById<Toolbar>(R.id.toolbar).menu as MenuBuilder
        // The first item in the toolbar menu is the one that signs out.
        menu.performItemAction(menu.getItem(0), 0)
        waitUntil("signed out") {
            // Signing out must clear the saved searches and this account's local lists, not just
            // the signed-in flag.
            !persons.isLoggedIn && persons.savedSearchesList.value?.isEmpty() == true && lists.getLists(account.id, false).isEmpty()
        }
        // A 401 shows that the server no longer accepts the old token.
        assertEquals(401, Rpc.call("get_me", token = token).status)
        assertEquals(View.VISIBLE, profile.findViewById<View>(R.id.btnLogin).visibility)
        // The toolbar menu has no items once the user is signed out.
        assertEquals(0, menu.size())
    }
}
