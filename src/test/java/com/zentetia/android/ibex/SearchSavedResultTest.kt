/*
 * Saves the search "e" with notifications off, opens it again from the Saved list and checks it
 * shows the same first page of 24 offers. It then lowers the price limit in FiltersFragment and
 * saves. The server must keep the same agent id with the new maximum of 30, and the rerun results
 * must hold only offers priced at or under DKK30.
 */
package com.zentetia.android.ibex

import android.view.View
import androidx.appcompat.widget.Toolbar
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.search.SavedSearchResultFragment
import com.zentetia.android.ibex.ui.search.filters.FiltersFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Running a saved search again and editing its filters. */
@RunWith(RobolectricTestRunner::class)
class SearchSavedResultTest : SearchAppTest() {

    @Test
    fun aSavedSearchRunsAgainAndItsEditedFiltersAreSaved() {
        val search = openSearchTab()
        saveSearch(search, "e", notify = false)
        val created = await("the agent on the server") { serverAgents()?.singleOrNull() }
        listRow("e").findViewById<View>(R.id.itemLayout).performClick()

        val saved = screenView<SavedSearchResultFragment>()
        assertEquals("e", saved.findViewById<Toolbar>(R.id.toolbar).title.toString())
        assertEquals(24, offers(results(screen!!)).size)
        tap(saved, "Edit")
        drag(screenView<FiltersFragment>().findViewById(R.id.price_range_seekbar), 1f, 1f / 6)
        tap(screenView<FiltersFragment>(), "Save")

        // The agent was created with an empty price_range, so a non-null max shows the edit has
        // reached the server.
        val agent = await("the edited agent on the server") {
            serverAgents()?.singleOrNull()?.takeIf { !it.getJSONObject("price_range").isNull("max") }
        }
        // The same id shows the edit updated the existing agent and did not create a second one.
        assertEquals(created.getString("id"), agent.getString("id"))
        assertEquals(30, agent.getJSONObject("price_range").getInt("max"))
        screenView<SavedSearchResultFragment>()
        val prices = await("the results of the edited search") {
            // A size of 1..23 excludes the unfiltered first page of 24 and a list not yet filled.
            // Prices are parsed by dropping "DKK", so "DKK12.50" gives 12.5.
            resultOf(screen!!)?.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.epoxyRecyclerView)
                ?.let { list -> models(list).filterIsInstance<com.zentetia.android.ibex.ui.epoxycommon.models.OfferModel_>() }
                ?.takeIf { it.size in 1..23 }?.map { it.price.removePrefix("DKK").toFloat() }
        }
        assertTrue(prices.all { it <= 30f })
    }
}
