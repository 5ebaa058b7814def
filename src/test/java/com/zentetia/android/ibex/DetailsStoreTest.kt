/*
 * Reaches a store's details through the home screen's nearby stores. It checks the address, hours,
 * catalog and offers, and follows and unfollows the store against the server's favourites. It also
 * opens the store's catalog in the reader and its full list of offers. openStore returns only
 * after the catalog title has appeared, so each test starts from a loaded screen. followButton
 * finds the header button again on each call.
 */
package com.zentetia.android.ibex

import android.Manifest
import android.widget.TextView
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.pagedpublication.PublicationFragment
import com.zentetia.android.ibex.pagedpublication.PublicationFragmentArgs
import com.zentetia.android.ibex.search.StoreListFragment
import com.zentetia.android.ibex.ui.fragment.dialog.SubscriptionFeedbackDialog
import com.zentetia.android.ibex.ui.home.OffersFragment
import com.zentetia.android.ibex.ui.storedetails.StoreDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A store's details, reached from the nearby stores. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class DetailsStoreTest : DiscoverScreens() {

    /**
     * Waits for the street before tapping it, and for the catalog title before returning the
     * details.
     */
    private fun openStore(street: String): StoreDetailsFragment {
        startHome()
        click(home, R.id.nearby_stores)
        val stores = waitFor<StoreListFragment>()
        waitText(street) { stores.requireView() }
        tap(stores.requireView(), street)
        val details = waitFor<StoreDetailsFragment>()
        waitText("Jule-elektronik") { details.requireView() }
        return details
    }

    private fun followButton(details: StoreDetailsFragment) =
        details.requireView().findViewById<TextView>(R.id.store_details_catalog_header_button)

    @Test
    fun aStoreShowsItsAddressHoursCatalogsAndOffersAndCanBeFollowedAndUnfollowed() {
        // Grants POST_NOTIFICATIONS through the Robolectric shadow, so following runs with the
        // notification permission held.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val details = openStore("Frederiksberggade 20")
        val shown = texts(details.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("ElHuset", "Frederiksberggade 20", "1459 København K", "Jule-elektronik")))
        // The opening hours are one text, so both times are looked for in the same string.
        assertTrue(shown.toString(), shown.any { it.contains("10:00") && it.contains("19:00") })
        waitTicking("the store's offers") { texts(details.requireView()).contains("Trådløse høretelefoner") }

        assertEquals(app.getString(R.string.subscribe), followButton(details).text.toString())
        followButton(details).performClick()
        // Following shows a feedback dialog and adds d-eh to the server's favourites. The button
        // then reads unsubscribe.
        waitTicking("the feedback") { dialogFragment(details, SubscriptionFeedbackDialog::class.java) != null }
        waitTicking("ElHuset among the favourites on the server") { serverFavourites() == setOf("d-eh") }
        assertEquals(app.getString(R.string.unsubscribe), followButton(details).text.toString())
        dialogFragment(details, SubscriptionFeedbackDialog::class.java)!!.dismiss()
        // The feedback dialog is dismissed and time is advanced before the button is tapped again.
        advance(300)

        followButton(details).performClick()
        // The second tap unfollows, which empties the server's favourites and resets the button
        // text.
        waitTicking("no favourites on the server") { serverFavourites().isEmpty() }
        assertEquals(app.getString(R.string.subscribe), followButton(details).text.toString())
    }

    @Test
    fun aStoresCatalogOpensInTheReaderAndSeeAllListsTheStoresOffers() {
        val details = openStore("Frederiksberggade 20")
        tap(details.requireView(), "Jule-elektronik")
        waitFor<PublicationFragment>()
        // screen is the current fragment. Its reader arguments must name the store's catalog.
        assertEquals("c-eh-jul", PublicationFragmentArgs.fromBundle(screen!!.requireArguments()).catalog!!.id)
        back()
        val again = waitFor<StoreDetailsFragment>()
        waitText("Trådløse høretelefoner") { again.requireView() }
        // The offers title opens the full list of the store's offers. The set comparison ignores
        // their order.
        click(again.requireView(), R.id.titleView)
        val offers = waitFor<OffersFragment>()
        waitTicking("the store's offers") { offerTitles(offers).isNotEmpty() }
        assertEquals(setOf("Trådløse høretelefoner", "Smart-tv 55\"", "Elkedel 1,7 l", "Kaffemaskine", "Bærbar computer", "Tablet 10\""),
            offerTitles(offers).toSet())
    }
}
