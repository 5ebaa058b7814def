/*
 * Drives the first-run onboarding through its screens with Robolectric. launch starts whatever the
 * launcher intent opens, and each test clicks through the splash, suggested stores, store search,
 * map and welcome screens. Screens are identified by the nav host's current destination. Views are
 * found by their visible text, and a click goes to the nearest ancestor that listens for clicks.
 * afterTheWelcome makes the window visible and advances the main looper's clock until the welcome
 * screen starts the next activity.
 */
package com.zentetia.android.ibex

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.ui.onboard.OnBoardActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The first-run onboarding, from the launcher to MainActivity. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest : AppTest() {

    @Test
    fun firstRunShowsTheSplashAndNotNowKeepsRoughLocation() {
        val activity = launch()
        // On a first run the launcher opens OnBoardActivity, not MainActivity.
        assertTrue(activity is OnBoardActivity)
        assertTrue(texts(activity.window.decorView).containsAll(listOf("Allow location", "Not now", "Privacy policy")))

        // Not now declines the device location, so rough location stays on.
        activity.findViewById<View>(R.id.tvNotNow).performClick()

        waitUntil("the favourite stores") { destination(activity) == R.id.suggestedFavoritesFragment }
        assertTrue(app.mSettings.useRoughLocation())
    }

    @Test
    fun allowLocationSetsTheAppLocationFromTheDevice() {
        // Both location permissions are granted before launch, so the request made on Allow
        // location is already granted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        DeviceShadows.location = DeviceShadows.at(56.1629, 10.2039)
        val activity = launch()
        // The IP location is awaited first, so the later isSensor switch shows the device location
        // replacing it.
        waitUntil("the IP location first") { app.mLocationManager.appLocation.address == "København" }

        activity.findViewById<View>(R.id.button).performClick()

        waitUntil("the device location") { app.mLocationManager.appLocation.isSensor }
        val location = app.mLocationManager.appLocation
        assertEquals(56.1629, location.latitude, 1e-4)
        assertEquals(10.2039, location.longitude, 1e-4)
        // The device location is expected with the same radius LocationTest asserts for the IP
        // location.
        assertEquals(700000, location.radius)
        assertFalse(app.mSettings.useRoughLocation())
        waitUntil("the favourite stores") { destination(activity) == R.id.suggestedFavoritesFragment }
    }

    @Test
    fun privacyLinkOpensThePrivacyPage() {
        val activity = launch()

        activity.findViewById<View>(R.id.tvPrivacyPolicy).performClick()

        // Peeking leaves the intent queued for the read on the next line.
        waitUntil("the browser") { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://garnelor.dk/privacy", intent.dataString)
    }

    @Test
    fun subscribingSavesTheFavouritesOnTheServerThenWelcomesAndOpensMain() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = toSuggestedStores()

        // Picks two suggested stores by their shown names; click runs the main looper after each
        // pick.
        click(activity, "Købmand Jensen")
        click(activity, "ElHuset")
        activity.findViewById<View>(R.id.button).performClick()

        waitUntil("the welcome screen") { destination(activity) == R.id.welcomeFragment }
        // The favourites are checked by store id once the server has answered.
        waitUntil("the favourites from the server") {
            app.personManager.isFavorited("d-kj") && app.personManager.isFavorited("d-eh")
        }
        // Subscribing leaves a valid anonymous user.
        assertTrue(app.personManager.hasAValidAnonUser)
        assertEquals(MainActivity::class.java.name, afterTheWelcome(activity).component?.className)
    }

    @Test
    fun skipWelcomesWithoutFavouritesAndLaterRunsGoStraightToMain() {
        val activity = toSuggestedStores()

        activity.findViewById<View>(R.id.tvskip).performClick()

        waitUntil("the welcome screen") { destination(activity) == R.id.welcomeFragment }
        assertEquals(MainActivity::class.java.name, afterTheWelcome(activity).component?.className)
        // Skipping creates no valid user, and a second launch goes straight to MainActivity.
        assertFalse(app.personManager.hasAValidUser)
        assertTrue(launch() is MainActivity)
    }

    @Test
    fun findMoreSearchesStoresByNameAndCountsThePicks() {
        val activity = toSuggestedStores()

        click(activity, "Find more stores")
        waitUntil("the store search") { destination(activity) == R.id.searchFavoriteFragment }
        // Typing the prefix starts the search. The matching store is polled for because it comes
        // from the server.
        activity.findViewById<EditText>(R.id.editTextInput).setText("Bygge")
        waitUntil("the search result") { find(activity, "Byggemand Larsen") != null }
        click(activity, "Byggemand Larsen")

        // The counter updates after the pick, so it is awaited.
        waitUntil("the pick counted") { texts(activity.window.decorView).contains("1 selected") }
        activity.findViewById<View>(R.id.close).performClick()
        waitUntil("back at the suggestions") { destination(activity) == R.id.suggestedFavoritesFragment }
        // The count survives going back, so picks made in search add to the suggestions' tally.
        assertTrue(texts(activity.window.decorView).contains("1 selected"))
    }

    @Test
    fun aLocationSetOnTheMapEndsRoughLocationAndFetchesTheSuggestionsAgain() {
        val activity = toSuggestedStores()

        val stores = activity.findViewById<RecyclerView>(R.id.epoxyRV)
        // A RecyclerView only holds views for items near its scroll position, so the list is
        // scrolled to its last item before looking for the card.
        stores.scrollToPosition(stores.adapter!!.itemCount - 1)
        waitUntil("the manual location card") { find(activity, "Set your location") != null }
        click(activity, "Set your location")
        waitUntil("the map") { destination(activity) == R.id.mapFragment }
        // Confirms the map's location as shown, which ends rough location.
        activity.findViewById<View>(R.id.doneBtn).performClick()

        waitUntil("back at the suggestions") { destination(activity) == R.id.suggestedFavoritesFragment }
        assertFalse(app.mSettings.useRoughLocation())
        waitUntil("the suggestions again") { find(activity, "Købmand Jensen") != null }
        // The card is no longer offered once a manual location is set.
        assertNull(find(activity, "Set your location"))
    }

    private fun toSuggestedStores(): Activity {
        val activity = launch()
        activity.findViewById<View>(R.id.tvNotNow).performClick()
        // The suggestions come from the server after Not now, so they are awaited by a known store
        // name.
        waitUntil("the suggested stores") { find(activity, "Købmand Jensen") != null }
        return activity
    }

    /**
     * Runs the clock on until the welcome animation has ended and started the next screen. The
     * window is first shown as the window manager does on a device (Robolectric leaves it GONE,
     * which keeps animations paused).
     */
    private fun afterTheWelcome(activity: Activity): Intent {
        activity.window.decorView.viewRootImpl.dispatchAppVisibility(true)
        // The limit is in wall-clock time. Each pass advances the looper's own clock by 100 ms and
        // runs whatever falls due.
        val end = System.currentTimeMillis() + 60_000
        while (shadowOf(app).peekNextStartedActivity() == null) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (System.currentTimeMillis() > end) throw AssertionError("the welcome animation did not end")
        }
        // nextStartedActivity also removes the intent the loop peeked at.
        return shadowOf(app).nextStartedActivity
    }

    /**
     * Every onboarding screen lives in the nav_hoster host, so its current destination id names
     * the screen. The result is null before a destination is set.
     */
    private fun destination(activity: Activity): Int? =
        ((activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_hoster) as NavHostFragment)
            .navController.currentDestination?.id

    private fun find(activity: Activity, text: String): View? = find(activity.window.decorView, text)

    private fun find(view: View, text: String): View? = when {
        // Views that aren't visible are skipped with their subtrees, so text on hidden screens
        // never matches.
        view.visibility != View.VISIBLE -> null
        // Only an exact match of the whole text counts.
        view is TextView && view.text?.toString() == text -> view
        // Depth-first in child order; the first match wins.
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun click(activity: Activity, text: String) {
        var view: View? = find(activity, text)
        assertNotNull("no '$text' on the screen", view)
        // The matched text is often a label inside a clickable row, so the walk climbs to the
        // first ancestor with a click listener.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
        // Runs the work the click posted before the test goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
