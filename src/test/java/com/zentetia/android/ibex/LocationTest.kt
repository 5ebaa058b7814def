/*
 * Checks how the app chooses and caches its location. At start it takes the location the server
 * reports for the IP address. A saved location handed to startupLocation replaces it. Addresses
 * looked up for saved searches are stored in the geohash table. Rows are written asynchronously,
 * so the DAO is polled on a background thread. The saved-search cases open MainActivity from a
 * push intent and read the address from the result screen's toolbar subtitle.
 */
package com.zentetia.android.ibex

import android.content.Intent
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import com.fonfon.geohash.GeoHash
import com.garneLor.garneLor.R
import com.norvera.android.sdk.SgnLocation
import com.zentetia.android.ibex.database.geohash.GeohashData
import com.zentetia.android.ibex.di.DatabaseModule
import com.zentetia.android.ibex.network.TokenManager
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** The app location and the addresses of locations, cached by geohash. */
@RunWith(RobolectricTestRunner::class)
class LocationTest : AppTest() {

    /**
     * Built on first use from the same providers the app's database module uses.
     */
    private val geohashes by lazy { DatabaseModule.providesGeohashDataDao(DatabaseModule.providesDataBase(app)) }

    @Before
    fun noSessionInMemory() {
        // Clears the in-memory session token so each test starts signed out; the saved-search
        // tests sign in through logInSession.
        TokenManager.xToken = ""
    }

    @Test
    fun atStartTheAppLocationComesFromTheIpAndIsCachedByGeohash() {
        val locations = app.mLocationManager

        // The IP location arrives asynchronously, so the test polls until the address matches
        // instead of reading appLocation at once.
        waitUntil("the IP location") { locations.appLocation.address == "København" }
        val location = locations.appLocation
        assertEquals(55.6761, location.latitude, 1e-4)
        assertEquals(700000, location.radius)
        assertFalse(location.isSensor)
        assertTrue(app.mSettings.useRoughLocation())
        // The cache key is the location's geohash at precision 7, so a row appears only for
        // exactly that cell.
        val cached = waitForRow(GeoHash.fromLocation(location, 7).toString())
        assertEquals("København", cached.shortAddress)
        assertEquals("DK", cached.countryCode)
    }

    @Test
    fun aSavedLocationIsKeptAndASavedDeviceLocationShowsAsTheCurrentLocation() {
        val locations = app.mLocationManager
        // With rough location off beforehand, the last assertion checks that neither startup call
        // switched it back on.
        app.mSettings.setRoughLocationUsage(false)

        // A saved location without the sensor flag is taken as is. Its address is kept, and the
        // SDK's location moves to its latitude.
        locations.startupLocation(saved(56.1629, 10.2039, "Aarhus C", sensor = false))
        assertEquals("Aarhus C", locations.appLocation.address)
        assertEquals(56.1629, app.norveRa.location.latitude, 1e-4)

        // A saved sensor location is shown as "Current location" instead of its stored address,
        // and GPS reports as enabled.
        locations.startupLocation(saved(55.4038, 10.4024, "Odense", sensor = true))
        assertEquals("Current location", locations.appLocation.address)
        assertTrue(locations.isGpsEnabled)
        assertFalse(app.mSettings.useRoughLocation())
    }

    @Test
    fun aSavedSearchsAddressComesFromTheGeocodingRouteAndIsCachedByGeohash() {
        val account = SessionAccount.create()
        val agent = account.saveSearch("kaffe")

        val subtitle = savedSearchSubtitle(account, agent)

        // The subtitle doubles as the failure message. Only its start is checked, because more
        // text may follow the street name.
        assertTrue(subtitle, subtitle.startsWith("Amagerbrogade"))
        assertEquals("Amagerbrogade", waitForRow("u3buw").shortAddress)
    }

    @Test
    fun anAddressCachedForTheGeohashIsUsedWithoutAsking() {
        val account = SessionAccount.create()
        val agent = account.saveSearch("kaffe")
        // The row is written on a plain thread and joined before the screen opens. The search
        // therefore finds it, and the subtitle starts with the cached short address.
        thread { geohashes.insertGeohashData(GeohashData("u3buw", "Cachevej 1, 2300 København S", "DK", "Cachevej")) }.join()

        assertTrue(savedSearchSubtitle(account, agent).startsWith("Cachevej"))
    }

    /** Opens the saved search from its push, as the user does, and returns the location it shows. */
    private fun savedSearchSubtitle(account: SessionAccount, agent: String): String {
        // Marks onboarding done so the activity opens the main screens rather than the first-run
        // flow.
        TempSettings(app).initialOnboardDone()
        val running: ActivityController<MainActivity> =
            Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
                .also { started.add(it) }
        logInSession(account)
        // The push arrives while the activity is paused, as onNewIntent does on a device. Its
        // payload names the agent and the signed-in person.
        running.pause().newIntent(
            Intent("ibex.android.intent.OFFER_AGENT_NEW_OFFERS").setClass(app, MainActivity::class.java)
                .putExtra("payload", """{"data":{"offer_agent_id":"$agent","person_id":"${account.id}"}}""")
        ).resume()
        val search = running.get().supportFragmentManager.findFragmentById(R.id.search_host_fragment) as NavHostFragment
        var subtitle = ""
        waitUntil("the saved search's location") {
            // The primary navigation fragment is the visible screen. Its view or toolbar may not
            // exist yet, so any missing step gives an empty subtitle and the poll goes on.
            val screen = search.childFragmentManager.primaryNavigationFragment
            subtitle = screen?.view?.findViewById<Toolbar>(R.id.toolbar)?.subtitle?.toString() ?: ""
            // Both conditions are needed because the subtitle is filled only after the address
            // lookup completes.
            search.navController.currentDestination?.id == R.id.savedSearchResultFragment && subtitle.isNotEmpty()
        }
        return subtitle
    }

    /**
     * Every saved location gets a fixed 20000 radius; only the position, address and sensor flag
     * vary.
     */
    private fun saved(latitude: Double, longitude: Double, address: String, sensor: Boolean) = SgnLocation().apply {
        this.latitude = latitude
        this.longitude = longitude
        this.address = address
        this.radius = 20000
        isSensor = sensor
    }

    private fun waitForRow(geohash: String): GeohashData {
        var row: GeohashData? = null
        waitUntil("the address cached for $geohash") {
            // Each attempt queries on a fresh thread and joins it, because Room refuses the main
            // thread the test runs on.
            thread { row = geohashes.findGeohashData(geohash) }.join()
            row != null
        }
        // row is set once the polled condition held.
        return row!!
    }
}
