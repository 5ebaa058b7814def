/*
 * Robolectric tests of MainActivity's shell. Each bottom tab shows its own navigation graph and
 * section, and the Plan tab keeps the screen on. Reselecting a tab returns to its root or acts on
 * it, and back falls back to Discover, then finishes the activity. The Plan badge follows the
 * active list's open items, and the list floats over a publication. Start-up removes expired
 * catalogs and old survey entries, and a refused location permission leads to an address lookup.
 * Helpers reach each tab's NavHostFragment by container id to read its current destination and
 * shown fragment, and database work runs through offMain on a separate thread.
 */
package com.zentetia.android.ibex

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.garneLor.garneLor.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norvera.android.sdk.SgnLocation
import com.norvera.android.sdk.model.Catalog
import com.zentetia.android.ibex.database.catalog.PublicationForConversionSurvey
import com.zentetia.android.ibex.di.DatabaseModule
import com.zentetia.android.ibex.network.TokenManager
import com.zentetia.android.ibex.plan.ShoppinglistFragment
import com.zentetia.android.ibex.plan.ShoppinglistViewModel
import com.zentetia.android.ibex.plan.WindowMode
import com.zentetia.android.ibex.ui.shoppinglist.dialog.additem.AddItemDialog
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** MainActivity's shell: the three tabs, back, the Plan badge and the floating list, clean-up, location. */
@RunWith(RobolectricTestRunner::class)
class ShellTest : AppTest() {

    private lateinit var activity: MainActivity
    /**
     * Read afresh on each use, so it follows whichever activity the test launched last.
     */
    private val tabs get() = activity.findViewById<BottomNavigationView>(R.id.navigation)
    private val lists get() = ViewModelProvider(activity)[ShoppinglistViewModel::class.java]

    @Before
    fun onboarded() {
        TokenManager.xToken = ""
        TempSettings(app).initialOnboardDone()
    }

    @Test
    fun theThreeTabsShowTheirGraphsAndPlanKeepsTheScreenOn() {
        activity = launch() as MainActivity
        assertEquals(R.id.discoveryFragment, shown(R.id.discovery_host_fragment))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.discovery_section).visibility)

        tab(R.id.search)
        assertEquals(R.id.searchFragment, shown(R.id.search_host_fragment))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.search_section).visibility)
        // Switching tabs hides the previous tab's section, not just the new one over it.
        assertFalse(activity.findViewById<View>(R.id.discovery_section).visibility == View.VISIBLE)

        tab(R.id.plan)
        assertEquals(R.id.shoppinglistFragment, shown(R.id.plan_host_fragment))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.plan_section).visibility)
        // FLAG_KEEP_SCREEN_ON is set on the window while Plan is selected, and leaving Plan clears
        // it again.
        assertTrue(screenKeptOn())

        tab(R.id.discover)
        assertFalse(screenKeptOn())
    }

    @Test
    fun reselectingATabActsOnItsRootOrReturnsToIt() {
        // A store link opens the store details inside the Discover host, away from the feed at its
        // root.
        activity = launch(link("https://garnelor.dk/butikker/kobmand-jensen~s:s-kj-1")) as MainActivity
        waitUntil("the store") { shown(R.id.discovery_host_fragment) == R.id.storeDetailsFragment }

        // Reselecting Discover pops its graph back to the feed.
        tab(R.id.discover)
        waitUntil("back at the feed") { shown(R.id.discovery_host_fragment) == R.id.discoveryFragment }

        tab(R.id.search)
        // Selecting Search and then reselecting it puts the focus in the search field.
        tab(R.id.search)
        assertTrue(screen(R.id.search_host_fragment).requireView().findViewById<EditText>(R.id.search_input_edit_text).hasFocus())

        tab(R.id.plan)
        // Reselecting Plan opens AddItemDialog as a child of ShoppinglistFragment.
        tab(R.id.plan)
        waitUntil("the add-item dialog") {
            (screen(R.id.plan_host_fragment) as ShoppinglistFragment).childFragmentManager.fragments.any { it is AddItemDialog }
        }
    }

    @Test
    fun backLeavesAnotherTabForDiscoverAndDiscoverForHome() {
        activity = launch() as MainActivity
        tab(R.id.search)

        activity.onBackPressed()
        waitUntil("Discover") { tabs.selectedItemId == R.id.discover }
        assertFalse(activity.isFinishing)

        // The first back, from Search, went to Discover without finishing; this second one, from
        // Discover, finishes the activity.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun thePlanBadgeCountsTheActiveListsOpenItems() {
        activity = launch() as MainActivity
        waitUntil("the active list") { lists.getActiveShoppinglist().value != null }

        lists.addItemToActiveShoppinglist("Mælk", "", 1)
        lists.addItemToActiveShoppinglist("Brød", "", 2)
        // Two added items give a badge of 2; ticking off Brød then leaves 1, so only items not
        // ticked off count.
        waitUntil("a badge of 2") { tabs.getBadge(R.id.plan)?.number == 2 }

        val bread = lists.getActiveShoppinglistItems().value!!.first { it.description == "Brød" }
        lists.toggleShoppinglistItem(bread.id)
        waitUntil("a badge of 1") { tabs.getBadge(R.id.plan)?.number == 1 }
    }

    @Test
    fun theListFloatsOverAPublicationAndBackClosesIt() {
        activity = launch(link("https://garnelor.dk/catalogs/c-kj-51")) as MainActivity
        waitUntil("the publication") {
            // A publication hides the bottom tabs (GONE), so the test waits for both.
            shown(R.id.discovery_host_fragment) == R.id.publicationFragment && tabs.visibility == View.GONE
        }
        // The list button belongs to the publication screen's own view, reached through the
        // Discover host's shown fragment.
        val fab = screen(R.id.discovery_host_fragment).requireView().findViewById<View>(R.id.shoppinglist_fab)
        waitUntil("the publication's buttons") { fab.isShown }

        fab.performClick()
        waitUntil("the floating list") { activity.findViewById<View>(R.id.plan_section).visibility == View.VISIBLE }
        // Tapping it shows the Plan section as a floating window over the publication, with the
        // background view behind it.
        assertEquals(WindowMode.Floating, lists.getWindowMode().value)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.shoppinglist_background).visibility)

        // Back closes the floating list first, sets the window mode back to Normal and leaves the
        // publication in place.
        activity.onBackPressed()
        waitUntil("the list closed") { activity.findViewById<View>(R.id.plan_section).visibility == View.GONE }
        assertEquals(WindowMode.Normal, lists.getWindowMode().value)
        assertEquals(R.id.publicationFragment, shown(R.id.discovery_host_fragment))
    }

    @Test
    fun startingCleansOutExpiredCatalogsAndOldSurveyPublications() {
        val now = System.currentTimeMillis()
        // One catalog ran out a day ago and one runs 7 more days; the random suffix keeps the ids
        // from clashing with rows already stored.
        val expired = Catalog().setId_2("expired-" + UUID.randomUUID()).setRunTill(Date(now - TimeUnit.DAYS.toMillis(1)))
        val running = Catalog().setId_2("running-" + UUID.randomUUID()).setRunTill(Date(now + TimeUnit.DAYS.toMillis(7)))
        // Builds the conversion survey DAO from the app's database through DatabaseModule's
        // provider functions, outside any injection.
        val survey = DatabaseModule.provideConversionSurveyDao(DatabaseModule.providesDataBase(app))
        offMain {
            app.etaDb.insertCatalog(expired, 3)
            app.etaDb.insertCatalog(running, 2)
            // The old survey entry's time lies 31 days back and the new one's 3 days ahead; only
            // the new one must be kept.
            survey.insert(PublicationForConversionSurvey("old-survey", now - TimeUnit.DAYS.toMillis(31), "d-kj", now, now))
            survey.insert(PublicationForConversionSurvey("new-survey", now + TimeUnit.DAYS.toMillis(3), "d-kj", now, now))
        }

        activity = launch() as MainActivity

        // getCatalogPage gives -1 once the catalog is gone, while the running catalog keeps its
        // page 2.
        waitUntil("the expired catalog cleaned out") { offMain { app.etaDb.getCatalogPage(expired.id) } == -1 }
        assertEquals(2, offMain { app.etaDb.getCatalogPage(running.id) })
        assertEquals(listOf("new-survey"), offMain { survey.getPublicationsForSurvey().map { it.publicationId } })
    }

    @Test
    fun aRevokedLocationPermissionIsAskedAgainAndIfRefusedTheAddressIsLookedUp() {
        waitUntil("the IP location") { app.mLocationManager.appLocation.address == "København" }
        // After the IP location, stores a sensor location for DK, so the next start asks for fine
        // location again while the permission is not granted.
        app.mLocationManager.setNewAppLocation(SgnLocation().apply {
            latitude = 55.6757
            longitude = 12.5691
            isSensor = true
            radius = 5000
        }, "DK")

        activity = start(Intent(app, MainActivity::class.java)) as MainActivity
        // Robolectric's shadow records the last permission request, whose request code is needed
        // to answer it.
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))

        // Denies every requested permission under the request's own code.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })

        waitUntil("the address from the geocoding route") { app.mLocationManager.appLocation.address == "Rådhuspladsen" }
        // After the refusal GPS use is off and the rough-location setting stays off.
        assertFalse(app.mLocationManager.isGpsEnabled)
        assertFalse(app.mSettings.useRoughLocation())
    }

    private fun tab(id: Int) {
        // Setting selectedItemId runs the item's action as a tap would, including the reselect
        // handling when the item is already selected.
        tabs.selectedItemId = id
        waitUntil("the tab") { true }
    }

    private fun host(id: Int) = activity.supportFragmentManager.findFragmentById(id) as NavHostFragment

    /**
     * Null while the host's graph has no current destination.
     */
    private fun shown(hostId: Int): Int? = host(hostId).navController.currentDestination?.id

    /**
     * Falls back to the host's first child fragment when no primary navigation fragment is set;
     * first() throws if the host has no children.
     */
    private fun screen(hostId: Int): Fragment = host(hostId).childFragmentManager.primaryNavigationFragment
        ?: host(hostId).childFragmentManager.fragments.first()

    private fun screenKeptOn() =
        activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0

    private fun link(uri: String): Intent {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        // Resolves the link through the package manager's intent filters and targets the matching
        // activity; the !! fails the test when no activity takes the link.
        val target = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        return intent.setClassName(target.packageName, target.name)
    }

    private fun <T> offMain(work: () -> T): T {
        // Runs work on a new thread and waits with join. runCatching carries a thrown exception
        // back so getOrThrow rethrows it on the test thread, and join makes the thread's write to
        // result visible here.
        var result: Result<T>? = null
        thread { result = runCatching(work) }.join()
        return result!!.getOrThrow()
    }
}
