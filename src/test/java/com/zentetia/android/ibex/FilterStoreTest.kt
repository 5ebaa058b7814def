/*
 * Limits a search for "e" to chosen stores, picked either in the store-list picker or with the
 * favourites button on the filters screen. The test then applies the filter and checks that the
 * results shrink to Nordby Super's offers and that the filter button counts the filter. Result
 * views are looked up afresh on each check, because the list is replaced when a search or filter
 * is applied. The store picker's selection is read from its Epoxy models rather than from row
 * views.
 */
package com.zentetia.android.ibex

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.IdUtils
import com.garneLor.garneLor.R
import com.google.android.material.textfield.TextInputLayout
import com.zentetia.android.ibex.ui.search.SearchFragment
import com.zentetia.android.ibex.ui.search.epoxy.BusinessPromptModel_
import com.zentetia.android.ibex.ui.search.filters.FiltersFragment
import com.zentetia.android.ibex.ui.search.filters.store.FiltersStoreListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Limiting a search to the stores picked in the store filter. */
@RunWith(RobolectricTestRunner::class)
class FilterStoreTest : SearchAppTest() {

    /**
     * Nordby Super's offers in the search for "e"; results are compared as a set, so order does
     * not matter.
     */
    private val nordbyOffers = setOf("Økologisk sødmælk", "Franskbrød", "Kyllingebryst", "Appelsinjuice", "Danske æbler", "Sodavand 6-pak")

    /**
     * Waits for the results view before clicking its filter button, then returns the filters
     * screen's view.
     */
    private fun openFilters(search: SearchFragment): View {
        await("the results") { resultOf(search)?.view }.findViewById<View>(R.id.search_filter).performClick()
        return screenView<FiltersFragment>()
    }

    /** Whether the store list has its section of picked stores. */
    private fun picked(list: RecyclerView) = models(list).any { it.id() == IdUtils.hashString64Bit("Selected") }

    /**
     * Null while no results are shown; await keeps polling until it gets a non-null value.
     */
    private fun resultsNow(search: SearchFragment): RecyclerView? =
        resultOf(search)?.view?.findViewById(R.id.epoxyRecyclerView)

    @Test
    fun pickedStoresKeepOnlyTheirOffers() {
        val search = openSearchTab()
        submit(search, "e")
        val filters = openFilters(search)
        filters.findViewById<View>(R.id.store_open_list).performClick()
        val picker = screenView<FiltersStoreListFragment>()
        val list = picker.findViewById<RecyclerView>(R.id.store_list)
        // The picker first shows a "Suggested" section before anything is typed.
        await("the suggested stores") { row(list, "Suggested") }
        picker.findViewById<TextInputLayout>(R.id.search_input).editText!!.setText("nord")
        // Nordby Super present and ElHuset gone means the "nord" query has narrowed the list; only
        // then is the row clicked.
        await("the stores found") { row(list, "Nordby Super")?.takeIf { row(list, "ElHuset") == null } }!!.performClick()
        // picked() tests whether any model's id equals Epoxy's 64-bit hash of "Selected". await
        // only stops on non-null, so false is mapped to null to keep waiting.
        await("the store picked") { if (picked(list)) true else null }
        tap(picker, "Apply")

        val back = screenView<FiltersFragment>()
        // Back on the filters screen, the store field lists the picked store by name.
        assertEquals("Nordby Super", back.findViewById<TextView>(R.id.store_list).text.toString())
        tap(back, "Apply")
        // The full result for "e" has 24 offers (FilterTest waits for exactly 24). A non-empty
        // list under 24 therefore means the filtered list has replaced the full one.
        val offers = await("Nordby's offers only") {
            resultsNow(search)?.let { offers(it) }?.takeIf { it.isNotEmpty() && it.size < 24 }
        }
        assertEquals(nordbyOffers, offers.toSet())
        // Filtered results carry no horizontal carousel model.
        assertTrue(models(resultsNow(search)!!).none { it is BaseEpoxySnappyHorizontalCarouselModel_ })
        // The button label counts active filters: one store filter gives "Filter (1)".
        assertEquals("Filter (1)", resultOf(search)!!.requireView().findViewById<TextView>(R.id.search_filter).text.toString())
    }

    @Test
    fun favouriteStoresAreAddedInOneTap() {
        val search = openSearchTab()
        submit(search, "Nordby Super")
        // Subscribing from the store prompt row makes Nordby Super a favourite.
        tap(rowOf(results(search)) { it is BusinessPromptModel_ }, "Subscribe")
        // Going back leaves the first search, so the next submit starts a fresh one.
        search.onBackPressed()
        submit(search, "e")
        val filters = openFilters(search)
        val favourites = filters.findViewById<View>(R.id.store_add_favorites)
        // The favourites button stays disabled until a favourite is known, so the wait is for it
        // to become enabled.
        await("the favourite known") { favourites.takeIf { it.isEnabled } }.performClick()
        await("the favourite picked") { filters.findViewById<TextView>(R.id.store_list).text.toString().takeIf { it == "Nordby Super" } }
        tap(filters, "Apply")
        assertEquals(nordbyOffers, await("Nordby's offers only") {
            resultsNow(search)?.let { offers(it) }?.takeIf { it.isNotEmpty() && it.size < 24 }
        }.toSet())
    }

    @Test
    fun anUntickedStoreIsNoLongerPicked() {
        val search = openSearchTab()
        submit(search, "e")
        openFilters(search).findViewById<View>(R.id.store_open_list).performClick()
        val picker = screenView<FiltersStoreListFragment>()
        val list = picker.findViewById<RecyclerView>(R.id.store_list)
        await("ElHuset suggested") { row(list, "ElHuset") }.performClick()
        await("the store picked") { if (picked(list)) true else null }
        // A second click on the same row unticks it, and the picked section disappears.
        await("the picked row") { row(list, "ElHuset") }.performClick()
        await("nothing picked") { if (!picked(list)) true else null }
        tap(picker, "Apply")
        // With no store picked, the field shows its "Choose stores" prompt.
        assertEquals("Choose stores", screenView<FiltersFragment>().findViewById<TextView>(R.id.store_list).text.toString())
    }
}
