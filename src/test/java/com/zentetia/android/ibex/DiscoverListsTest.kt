/*
 * Checks the two list screens that the feed opens, popular offers and nearby stores. Rows are read
 * from the Epoxy controller's model copies through top-level extension helpers on DiscoverScreens,
 * so the assertions look at the data that is bound to the list rather than at the views drawn on
 * screen.
 */
package com.zentetia.android.ibex

import androidx.fragment.app.Fragment
import com.airbnb.epoxy.EpoxyRecyclerView
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.search.StoreListFragment
import com.zentetia.android.ibex.ui.epoxycommon.models.OfferModel
import com.zentetia.android.ibex.ui.epoxycommon.models.StoreCardModel
import com.zentetia.android.ibex.ui.home.OffersFragment
import com.zentetia.android.ibex.ui.storedetails.StoreDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rows a list screen of the shared graph shows, in order. */
fun DiscoverScreens.listRows(list: Fragment): List<Any> {
    val rv = list.requireView().findViewById<EpoxyRecyclerView>(R.id.epoxyRecyclerView)
    // The result is an empty list when the adapter is missing or is not an Epoxy controller
    // adapter. This lets a waitTicking condition keep polling instead of throwing.
    return (rv.adapter as? com.airbnb.epoxy.EpoxyControllerAdapter)?.copyOfModels ?: emptyList()
}

/**
 * Only offer rows are kept, so headers and loaders in the same list are skipped.
 */
fun DiscoverScreens.offerTitles(list: Fragment) = listRows(list).filterIsInstance<OfferModel>().map { it.title }

fun DiscoverScreens.storeStreets(list: Fragment) = listRows(list).filterIsInstance<StoreCardModel>().map { it.street }

/** The offers list and the store list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class DiscoverListsTest : DiscoverScreens() {

    /**
     * Paging works like this: 24 offers arrive first, and scrolling to the end loads 4 more. The
     * set-size check makes sure the second page repeats none of the first page's 28 titles.
     */
    @Test
    fun thePopularOffersListShowsTheMostPopularFirstAndLoadsTheNextPageAtItsEnd() {
        startHome()
        tap(home, app.getString(R.string.popular_deals))
        val offers = waitFor<OffersFragment>()
        waitTicking("the first page") { offerTitles(offers).size == 24 }
        assertEquals(listOf("Kaffe, formalet", "Økologisk letmælk", "Kyllingebryst"), offerTitles(offers).take(3))
        val rv = offers.requireView().findViewById<EpoxyRecyclerView>(R.id.epoxyRecyclerView)
        // Jumping to the last adapter position reaches the end of the list, which is where the
        // next page is requested.
        rv.scrollToPosition(rv.adapter!!.itemCount - 1)
        waitTicking("the second page, now ${offerTitles(offers).size}") { offerTitles(offers).size == 28 }
        assertEquals("Fuglefrø", offerTitles(offers).last())
        assertEquals(28, offerTitles(offers).toSet().size)
    }

    @Test
    fun theNearbyStoresListTheStoresByDistanceAndOpenOne() {
        startHome()
        click(home, R.id.nearby_stores)
        val stores = waitFor<StoreListFragment>()
        waitTicking("the stores") { storeStreets(stores).size == 12 }
        val distances = listRows(stores).filterIsInstance<StoreCardModel>().map { it.distance }
        assertEquals("Frederiksberggade 20", storeStreets(stores).first())
        assertEquals("291 m", distances.first())
        // Converts labels to metres so that mixed units compare correctly. For example, "291 m"
        // becomes 291.0 and "1.2 km" becomes 1.2 * 1000 = 1200.0. Sorting the converted values
        // then checks that the list ascends by distance.
        val metres = distances.map { if (it.endsWith(" km")) it.removeSuffix(" km").toDouble() * 1000 else it.removeSuffix(" m").toDouble() }
        assertEquals(metres.sorted(), metres)
        waitText("Frederiksberggade 20") { stores.requireView() }
        tap(stores.requireView(), "Frederiksberggade 20")
        val details = waitFor<StoreDetailsFragment>()
        waitText("Frederiksberggade 20") { details.requireView() }
        assertTrue(texts(details.requireView()).contains("ElHuset"))
    }
}
