/*
 * Exercises the search filters screen. It covers location with radius, price range and unit, the
 * price reset, and the only-valid-deals switch. For a saved search it also covers the notification
 * switch, the pause and deletion. Most tests submit a query, open the filters through
 * searchAndOpenFilters, change controls and tap Apply. They then await until the result list
 * reaches an expected size before comparing offer names. The saved-search test reads
 * serverAgents() to check what the server holds, including the paused-until date.
 */
package com.zentetia.android.ibex

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.location.MapFragment
import com.zentetia.android.ibex.search.PauseAlertDialog
import com.zentetia.android.ibex.search.SavedSearchResultFragment
import com.zentetia.android.ibex.search.UnitDialog
import com.zentetia.android.ibex.ui.search.SearchFragment
import com.zentetia.android.ibex.ui.search.filters.FiltersFragment
import com.zentetia.android.ibex.utils.SliderInterpolator
import com.zentetia.android.ibex.utils.radiusSliderInterpolationValues
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The filters of a search, and of a saved search its notifications, pause and deletion. */
@RunWith(RobolectricTestRunner::class)
class FilterTest : SearchAppTest() {

    /**
     * The search fragment is returned as well, because results are read from it after the filters
     * are applied.
     */
    private fun searchAndOpenFilters(query: String): Pair<SearchFragment, View> {
        val search = openSearchTab()
        submit(search, query)
        await("the results") { resultOf(search)?.view }.findViewById<View>(R.id.search_filter).performClick()
        return search to screenView<FiltersFragment>()
    }

    /**
     * Label of the results' filter button, "Filter" with no filter or "Filter (1)" with one.
     */
    private fun filterButton(search: SearchFragment) =
        (resultOf(search)!!.requireView().findViewById<TextView>(R.id.search_filter)).text.toString()

    @Test
    fun locationRadiusPriceAndUnitNarrowTheResults() {
        // A fixed device location and both location permissions let the map's GPS button yield a
        // position.
        DeviceShadows.location = DeviceShadows.at(55.6415, 12.0803) // Roskilde
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        val (search, filters) = searchAndOpenFilters("e")
        filters.findViewById<View>(R.id.location_edit).performClick()
        val picker = screenView<MapFragment>()
        picker.findViewById<View>(R.id.gpsBtn).performClick()
        // The wait compares latitude exactly with the value set above, so it ends only once the
        // map holds the device position.
        await("the device's position") { (screen as MapFragment).location.takeIf { it.latitude == 55.6415 } }
        picker.findViewById<View>(R.id.doneBtn).performClick()

        val back = screenView<FiltersFragment>()
        // The radius thumb is dragged from 1f to the slider position that SliderInterpolator gives
        // for 10_000 with the radius interpolation values.
        drag(back.findViewById(R.id.location_range_seekbar), 1f,
            SliderInterpolator(radiusSliderInterpolationValues).percentage(10_000f))
        drag(back.findViewById(R.id.price_range_seekbar), 1f, 1f / 6) // at most 30 kr.
        back.findViewById<View>(R.id.price_mass).performClick() // per kg
        tap(back, "Apply")

        // Location, radius, price and per-kg unit together leave exactly one offer, so the wait
        // ends at size 1.
        assertEquals(listOf("Fuglefrø"), await("the narrowed results") {
            resultOf(search)?.view?.let { offers(it.findViewById(R.id.epoxyRecyclerView)) }?.takeIf { it.size == 1 }
        })
        // After all these changes the label still reads "Filter (1)".
        assertEquals("Filter (1)", filterButton(search))
    }

    @Test
    fun theUnitSheetChangesTheVolumeUnit() {
        val (search, filters) = searchAndOpenFilters("e")
        val volume = filters.findViewById<TextView>(R.id.price_volume)
        volume.performClick()
        volume.performClick()
        tap(shown<UnitDialog>(), "Imperial pint (pt)")
        // The chosen unit's abbreviation shows on the button as "/pt".
        await("the unit on the button") { volume.text.toString().takeIf { it == "/pt" } }
        tap(filters, "Apply")
        // Only volume-priced offers remain. The wait accepts 1 to 23 offers, meaning a non-empty
        // list below the full 24.
        assertEquals(setOf("Økologisk letmælk", "Økologisk sødmælk", "Appelsinjuice", "Sodavand 6-pak", "Vægmaling, hvid"),
            await("volume offers only") {
                resultOf(search)?.view?.let { offers(it.findViewById(R.id.epoxyRecyclerView)) }?.takeIf { it.size in 1..23 }
            }.toSet())
    }

    @Test
    fun priceResetDropsThePriceFilter() {
        val (search, filters) = searchAndOpenFilters("e")
        // Moving the price thumb is what enables the reset button.
        drag(filters.findViewById(R.id.price_range_seekbar), 1f, 1f / 6)
        val reset = filters.findViewById<View>(R.id.price_reset)
        assertTrue(reset.isEnabled)
        // Reset disables itself again once the price is back to its default range.
        reset.performClick()
        assertFalse(reset.isEnabled)
        tap(filters, "Apply")
        // 24 is the full result count for "e", so reaching it means the price filter is gone.
        await("all offers again") { resultOf(search)?.view?.let { offers(it.findViewById(R.id.epoxyRecyclerView)) }?.takeIf { it.size == 24 } }
        assertEquals("Filter", filterButton(search))
    }

    /** The offers of a finished search of [search]; the catalog of upcoming deals shows when it is done. */
    private fun offersBesideTheUpcomingCatalog(search: SearchFragment): List<String> = await("the search done") {
        // The wait ends only once a horizontal carousel model is among the results; its doc calls
        // this the catalog of upcoming deals. An empty offer list still counts as a finished
        // search.
        resultOf(search)?.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.epoxyRecyclerView)
            ?.takeIf { list -> models(list).any { it is BaseEpoxySnappyHorizontalCarouselModel_ } }?.let { offers(it) }
    }

    @Test
    fun onlyValidDealsLeavesUpcomingOutAndIsKeptForTheNextSearch() {
        val search = openSearchTab()
        submit(search, "computer")
        assertEquals(listOf("Bærbar computer"), offersBesideTheUpcomingCatalog(search))
        resultOf(search)!!.requireView().findViewById<View>(R.id.search_filter).performClick()
        val filters = screenView<FiltersFragment>()
        // Sets isChecked directly instead of clicking.
        filters.findViewById<CompoundButton>(R.id.active_deals_switch).isChecked = true
        tap(filters, "Apply")
        screenView<SearchFragment>()
        // "Bærbar computer" is expected to drop out once only valid deals are kept, leaving an
        // empty list.
        assertEquals(emptyList<String>(), await("the upcoming offer left out") {
            offersBesideTheUpcomingCatalog(search).takeIf { it.isEmpty() } })
        assertEquals("Filter (1)", filterButton(search))

        // A new search for "tablet" still has the switch on: no offers, and the label still
        // "Filter (1)".
        search.onBackPressed()
        submit(search, "tablet")
        assertEquals(emptyList<String>(), offersBesideTheUpcomingCatalog(search))
        assertEquals("Filter (1)", filterButton(search))
    }

    @Test
    fun aSavedSearchGetsNotificationsAPauseAndIsDeleted() {
        val search = openSearchTab()
        // Saved with notify = false, so the pause row starts hidden.
        saveSearch(search, "kaffe", notify = false)
        listRow("kaffe").findViewById<View>(R.id.itemLayout).performClick()
        tap(screenView<SavedSearchResultFragment>(), "Edit")
        val filters = screenView<FiltersFragment>()
        val pause = filters.findViewById<View>(R.id.pause_alerts)
        // The pause row shows only while the notification switch is on.
        assertEquals(View.GONE, pause.visibility)
        filters.findViewById<CompoundButton>(R.id.notify_switch).isChecked = true
        assertEquals(View.VISIBLE, pause.visibility)
        pause.performClick()
        tap(shown<PauseAlertDialog>(), "One month")
        assertEquals(View.VISIBLE, filters.findViewById<View>(R.id.pause_alerts_date).visibility)
        tap(filters, "Save")

        // Waits until the server holds exactly one agent and that agent has push notifications on.
        val agent = await("the saved filters on the server") {
            serverAgents()?.singleOrNull()?.takeIf { it.getBoolean("is_push_notifications_enabled") }
        }
        // The expected date is one calendar month ahead of now. It is formatted as yyyy-MM-dd in
        // UTC and compared with the first ten characters of the server value.
        val inAMonth = Calendar.getInstance().apply { add(Calendar.MONTH, 1) }.time
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }
        assertEquals(format.format(inAMonth), agent.getString("notifications_paused_until").take(10))

        tap(screenView<SavedSearchResultFragment>(), "Edit")
        screenView<FiltersFragment>().findViewById<View>(R.id.delete_search).performClick()
        // The positive button confirms the deletion.
        alert().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        await("the agent deleted on the server") { serverAgents()?.takeIf { it.isEmpty() } }
        screenView<SearchFragment>()
        // row() returns null once the row is gone, and only then does the wait end.
        await("kaffe gone from the list") { if (row(searchList(), "kaffe") == null) true else null }
    }
}
