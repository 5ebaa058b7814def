/*
 * Drives the search tab through the app's UI under Robolectric and checks what it shows against
 * the server the tests call over rpc. Each test opens the search tab, submits a query, waits for
 * the results list and reads offer titles, carousels and rows from its models. Follows are
 * confirmed by polling the server through favouritesOnServer until it holds exactly the followed
 * business. sortBy works the order popup of the results header, and an empty search is followed
 * into the save-search screen.
 */
package com.zentetia.android.ibex

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.search.EmptySearchFragment
import com.zentetia.android.ibex.search.SaveSearchFragment
import com.zentetia.android.ibex.ui.search.epoxy.BusinessPromptModel_
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** What a search finds, how its offers are ordered and paged, and what it shows when it finds nothing. */
@RunWith(RobolectricTestRunner::class)
class SearchResultsTest : SearchAppTest() {

    /** The person's favourites on the server, null while the app has no person yet. */
    private fun favouritesOnServer(): List<String>? = runCatching { rpc("get_my_favorited_businesses") }.getOrNull()
        ?.getJSONArray("businesses")?.let { b -> (0 until b.length()).map { b.getJSONObject(it).getString("id") } }

    /**
     * Clicks the order text in the dealerfront header row, then clicks the first item of the
     * newest list popup whose string form contains "text=$order,". The trailing comma keeps
     * "text=Price," from matching "text=Price per unit,". If no item matches, first throws.
     */
    private fun sortBy(list: RecyclerView, order: String) {
        rowOf(list) { it is DealerfrontHeaderBindingModel_ }.findViewById<View>(R.id.orderCriteriaText).performClick()
        val popup = shadowOf(app).latestListPopupWindow
        popup.performItemClick((0 until popup.listView!!.adapter.count).first {
            popup.listView!!.adapter.getItem(it).toString().contains("text=$order,")
        })
    }

    @Test
    fun aBusinessNameFindsItsCatalogsStoresOffersAndAFollowPrompt() {
        val search = openSearchTab()
        submit(search, "Købmand Jensen")
        val list = results(search)
        assertEquals(8, offers(list).size)
        assertTrue(carousel(list, "Catalogs").containsAll(listOf("Ugens tilbud", "Julekatalog")))
        assertTrue(carousel(list, "Stores").any { it in listOf("Østerbrogade 112", "Nørrebrogade 45", "Amagerbrogade 150") })

        val prompt = rowOf(list) { it is BusinessPromptModel_ }
        assertEquals("Subscribe to Købmand Jensen", prompt.findViewById<android.widget.TextView>(R.id.title).text.toString())
        tap(prompt, "Subscribe")
        // The block yields null while there is no person or the favourites differ from exactly
        // [d-kj], so the wait goes on until the follow has reached the server.
        await("Købmand Jensen followed on the server") { favouritesOnServer()?.takeIf { it == listOf("d-kj") } }
    }

    @Test
    fun offersAreOrderedAsChosenAndPagedByTwentyFour() {
        val search = openSearchTab()
        submit(search, "e")
        val list = results(search)
        // A first page holds 24 offers; scrolling to the last adapter position loads the next
        // page, which for "e" brings the total to 28.
        assertEquals(24, offers(list).size)
        assertEquals("Elkedel 1,7 l", offers(list).first())
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        await("the second page") { offers(list).takeIf { it.size == 28 } }

        sortBy(list, "Popularity")
        // The list re-sorts asynchronously, so the wait lasts until the first offer is no longer
        // the one that led the previous order.
        assertEquals("Kaffe, formalet", await("popular first") { offers(list).firstOrNull()?.takeIf { it != "Elkedel 1,7 l" } })
        // A new order starts again from the first page of 24, dropping the second page loaded
        // above.
        assertEquals(24, offers(list).size)
        sortBy(list, "Price per unit")
        // As with Popularity, the wait lasts until the first offer differs from the one that led
        // the popularity order.
        assertEquals("Vejsalt", await("cheapest per unit first") { offers(list).firstOrNull()?.takeIf { it != "Kaffe, formalet" } })
    }

    @Test
    fun aFollowedBusinessGetsNoPrompt() {
        val search = openSearchTab()
        submit(search, "ElHuset")
        tap(rowOf(results(search)) { it is BusinessPromptModel_ }, "Subscribe")
        await("the favourite on the server") { favouritesOnServer()?.takeIf { it == listOf("d-eh") } }
        // Leaving the results and searching again rebuilds the models, so the prompt is decided
        // from the favourite now held on the server.
        search.onBackPressed()
        submit(search, "ElHuset")
        val list = results(search)
        assertTrue(models(list).none { it is BusinessPromptModel_ })
    }

    @Test
    fun noDealsOffersToNotifyWithTheQuerySaved() {
        val search = openSearchTab()
        submit(search, "xyzzy")
        // A query with no results shows EmptySearchFragment instead of a results list, with the
        // query quoted in its text.
        val empty = shown<EmptySearchFragment>()
        assertEquals("We found no deals for xyzzy. Do you want to be notified when there are some?",
            empty.findViewById<android.widget.TextView>(R.id.primary_text).text.toString())
        tap(empty, "Notify me")
        val save = screenView<SaveSearchFragment>()
        // Notify me opens the save screen with the failed query already filled in.
        assertEquals("xyzzy", save.findViewById<android.widget.TextView>(R.id.filter_query).text.toString())
    }
}
