/*
 * Robolectric tests of a signed-in user's lists being kept in step with the server, in both
 * directions. `openSignedInPlan` gives a list id and a token, and the tests use them to change the
 * server directly with `http` and to read it with `serverItems`. Each change on one side is then
 * awaited on the other side. The tests also check the sync interval for each tab and how the offer
 * cache treats offers the app has not seen and offers the server does not have.
 */
package com.zentetia.android.ibex

import android.widget.TextView
import com.garneLor.garneLor.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norvera.android.sdk.NorveRa
import com.norvera.android.sdk.model.ShoppinglistItem
import com.norvera.android.sdk.shoppinglists.SyncInterval
import com.zentetia.android.ibex.utils.OfferCache
import com.zentetia.android.ibex.utils.OfferCacheResult
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A signed-in person's lists are kept in step with the server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class PlanSyncTest : PlanAppTest() {

    /**
     * Reads the descriptions of the server's items into a set, so order and duplicates are
     * ignored.
     */
    private fun descriptions(token: String, listId: String) =
        serverItems(token, listId).let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("description") } }.toSet()

    @Test
    fun changesGoBothWaysAtEachTabsIntervalAndMissingOffersAreFetched() {
        // the list on the server reached the app at start
        val (listId, token) = openSignedInPlan("Karen", "Indkøb", "Mælk")
        // The server's item is already a row as soon as the signed-in Plan tab opens.
        assertEquals(listOf("Mælk"), rows())
        val sync = NorveRa.getInstance().syncManager
        // The sync interval is FAST while the Plan tab is selected.
        assertEquals(SyncInterval.FAST, sync.syncInterval)

        viewModel.addItemToActiveShoppinglist("Smør", "", 1)
        // An item added locally is awaited on the server.
        waitFor("Smør on the server") { descriptions(token, listId) == setOf("Mælk", "Smør") }

        // another device of the person adds an item with an offer the app has not seen
        http("PUT", "/v2/users/me/shoppinglists/$listId/items/${UUID.randomUUID()}",
            JSONObject().put("description", "").put("offer_id", "o-kj-5"), token)
        // The item has an empty description, so its row can show this heading only once the offer
        // has been fetched.
        waitFor("the offer's item") { rows().contains("Kaffe, formalet") }
        // The fetched offer is put into the offer cache.
        assertTrue(OfferCache.getCachedOffer("o-kj-5") is OfferCacheResult.CachedOffer)
        // Only the fetched offer is priced, so the total is its 39.95.
        assertEquals("Total: 39.95", subtitle())

        val nav = activity.findViewById<BottomNavigationView>(R.id.navigation)
        // Selecting Discover or Search sets the interval to MEDIUM, and selecting Plan sets it
        // back to FAST.
        nav.selectedItemId = R.id.discover
        assertEquals(SyncInterval.MEDIUM, sync.syncInterval)
        nav.selectedItemId = R.id.search
        assertEquals(SyncInterval.MEDIUM, sync.syncInterval)
        nav.selectedItemId = R.id.plan
        assertEquals(SyncInterval.FAST, sync.syncInterval)
    }

    @Test
    fun serverEditsAndTheActiveListsDeletionReachTheApp() {
        val (listId, token) = openSignedInPlan("Karen", "Indkøb", "Mælk")

        // another device checks the item, a second later than it was stored
        val item = serverItems(token, listId).getJSONObject(0)
        // The new modified time is one second after the local copy's, formatted with its zone
        // offset, so the server's version is the newer one.
        val later = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(Date(stored().single().modified.time + 1000))
        http("PUT", "/v2/users/me/shoppinglists/$listId/items/${item.getString("id")}",
            item.put("tick", true).put("modified", later), token)
        // The tick made on the server reaches the view model's item.
        waitFor("Mælk checked") { viewModel.getActiveShoppinglistItems().value?.singleOrNull()?.isTicked == true }
        // A ticked item brings up the footer's remove button.
        waitFor("the footer's remove button") { rv.findViewById<android.view.View>(R.id.listRemoveBtn)?.isShown == true }

        // another device deletes the list: a new one takes its place
        http("DELETE", "/v2/users/me/shoppinglists/$listId", token = token)
        // When the active list is deleted on the server, a different, empty list becomes active.
        waitFor("another list active") { viewModel.getActiveShoppinglistId() != listId && rows().isEmpty() }
        // The deleted list is gone from the local list manager too.
        assertNull(NorveRa.getInstance().listManager.getList(listId))
    }

    @Test
    fun anItemWhoseOfferTheServerLacksShowsAsExpired() {
        openPlan()
        // A random suffix gives an offer id that no other test has used or cached.
        val gone = "o-gone-" + UUID.randomUUID()
        viewModel.addItemToShoppinglist(
            ShoppinglistItem(viewModel.getActiveShoppinglist().value!!, "Kage").setOfferId(gone)
        )
        waitFor("the item") { rows() == listOf("Kage") }
        // The server does not have this offer, so the cache records it as failed.
        assertTrue(OfferCache.isOfferFailed(gone))
        assertEquals("Offer expired", row("Kage").findViewById<TextView>(R.id.itemOfferStatusText).text.toString())
    }
}
