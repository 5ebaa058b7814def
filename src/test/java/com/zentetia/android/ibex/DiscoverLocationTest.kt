/*
 * Drives the map location picker opened from the feed's address, covering three ways in: the
 * device's fix, a granted permission request, and the place search activity. The device's fix
 * comes from DeviceShadows, and the picked result is checked in three places: the picker's field,
 * the app location manager's appLocation, and the feed's address line. The place search runs as a
 * separate activity started for result. The tests launch it themselves and hand its result back to
 * the main activity.
 */
package com.zentetia.android.ibex

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.garneLor.garneLor.R
import com.google.android.material.slider.Slider
import com.zentetia.android.ibex.location.MapFragment
import com.zentetia.android.ibex.ui.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The location picker, opened from the feed's address. Google's map draws nothing under
 * Robolectric, so the location comes from the device's fused location provider or the place search
 * (its stand-in asks the geocoding route of the stand-in server).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class DiscoverLocationTest : DiscoverScreens() {

    /**
     * These are the two location permissions that the first test grants up front.
     */
    private val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /**
     * The feed must be up before its address area can be clicked, and the picker type for waitFor
     * is inferred from the return type.
     */
    private fun openPicker(): MapFragment {
        startHome()
        click(home, R.id.address_area)
        return waitFor()
    }

    private fun searchField(map: MapFragment) = map.requireView().findViewById<EditText>(R.id.places_autocomplete_search_input)

    @Test
    fun theDevicesLocationAndARadiusPickedOnTheMapScreenSetTheFeedsLocation() {
        shadowOf(app).grantPermissions(*permissions)
        DeviceShadows.location = DeviceShadows.at(55.70, 12.55)
        val map = openPicker()
        assertEquals("København", searchField(map).text.toString())

        click(map.requireView(), R.id.gpsBtn)
        waitTicking("the device's location") { searchField(map).hint == app.getString(R.string.uses_current_location) }
        // A slider value of 0.3 yields a 2750 m radius, as the last assertion checks. The label
        // rounds this to one decimal: 2.75 km becomes "2.8 km".
        map.requireView().findViewById<Slider>(R.id.radiusBar).value = 0.3f
        assertEquals("2.8 km", map.requireView().findViewById<TextView>(R.id.radiusText).text.toString())
        click(map.requireView(), R.id.doneBtn)

        waitFor<HomeFragment>()
        waitTicking("the feed split by the radius, now ${texts(home)}") {
            texts(home).containsAll(listOf(app.getString(R.string.within, "2.8 km"), app.getString(R.string.dealerfront_everything_header_text)))
        }
        assertEquals(app.getString(R.string.current_location), home.findViewById<TextView>(R.id.address).text.toString())
        assertEquals(" (2.8 km)", home.findViewById<TextView>(R.id.address_radius).text.toString())
        val shown = texts(home)
        val split = shown.indexOf(app.getString(R.string.dealerfront_everything_header_text))
        val within = shown.indexOf(app.getString(R.string.within, "2.8 km"))
        // The store must appear after the "within" header and before the everything header, which
        // places it inside the radius. The other store appears only after the split.
        assertTrue(shown.toString(), shown.withIndex().first { it.index > within && it.value == "Købmand Jensen" }.index < split)
        assertTrue(shown.toString(), shown.indexOf("Havecentret Rosen") > split)
        // The app location takes the device fix set above and the slider's radius in metres.
        with(app.mLocationManager.appLocation) {
            assertEquals(55.70, latitude, 1e-6)
            assertEquals(12.55, longitude, 1e-6)
            assertEquals(2750, radius)
        }
    }

    /**
     * Robolectric only records a permission request and shows no dialog. The test therefore grants
     * the requested permissions itself and delivers the result to the activity, as the system
     * would after the user accepts.
     */
    @Test
    fun withoutPermissionTheLocationButtonAsksAndAGrantUsesTheDevice() {
        val map = openPicker()
        click(map.requireView(), R.id.gpsBtn)
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        waitTicking("the device's location") { searchField(map).hint == app.getString(R.string.uses_current_location) }
        assertTrue(map.location.isSensor)
    }

    /** Taps the picker's search field and types [text] in the place search it opens. */
    private fun searchPlaces(map: MapFragment, text: String): Pair<Intent, Activity> {
        // Clicking the field starts the search activity for a result. Robolectric only records
        // that start, so the recorded intent is launched here by hand.
        searchField(map).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        val search = start(request)
        val root = search.findViewById<ViewGroup>(android.R.id.content)
        // The search activity has exactly one text field without an id, and single fails the test
        // if that ever changes.
        views(root, View.NO_ID).filterIsInstance<EditText>().single().setText(text)
        return request to search
    }

    private fun Activity.matches() = views(findViewById(android.R.id.content), View.NO_ID).filterIsInstance<ListView>().single()

    /**
     * The main activity is paused while the search activity is in front and resumed after its
     * result is delivered, so the result arrives in the order it would on a device.
     */
    @Test
    fun aStreetPickedInTheSearchFieldIsThePickersPlaceAndTheFeedsLocation() {
        val map = openPicker()
        val main = started.last()
        main.pause()
        val (request, search) = searchPlaces(map, "vesterbrogade")
        val list = search.matches()
        waitTicking("the matches") { list.childCount > 0 }
        assertEquals("Vesterbrogade 50, 1620 København V, Denmark", list.adapter.getItem(0))
        list.performItemClick(list.getChildAt(0), 0, 0)
        // Hands the search activity's result code and intent back to the main activity under the
        // original request.
        shadowOf(activity).receiveResult(request, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        main.resume()
        assertEquals("Vesterbrogade 50, 1620 København V, Denmark", searchField(map).text.toString())
        assertEquals(55.6718, map.location.latitude, 1e-6)
        assertEquals(12.556, map.location.longitude, 1e-6)

        click(map.requireView(), R.id.doneBtn)
        waitFor<HomeFragment>()
        // The feed shows only the street name, while the picker's field holds the full address.
        waitTicking("the feed's new place") { home.findViewById<TextView>(R.id.address).text.toString() == "Vesterbrogade" }
        assertEquals("Vesterbrogade", app.mLocationManager.appLocation.address)
        assertEquals(55.6718, app.mLocationManager.appLocation.latitude, 1e-6)
    }

    /**
     * An empty search must leave the picker's place unchanged, so the default address is still in
     * place afterwards.
     */
    @Test
    fun aSearchThatMatchesNothingSaysSoAndPicksNothing() {
        val map = openPicker()
        val (_, search) = searchPlaces(map, "zzqx")
        waitText("No results found") { search.findViewById(android.R.id.content) }
        assertEquals(0, search.matches().count)
        assertEquals("København", map.location.address)
    }
}
