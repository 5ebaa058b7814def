/*
 * Drives the Discover tab's favourite-store choice through two paths, the empty Favorites screen
 * and the find-store sheet. Both paths end by reading the saved ids back from the server with
 * serverFavourites, then checking the feed's store fronts. Each test starts the app with the
 * notification permission already granted. The chosen helper reads the sheet's Epoxy models rather
 * than its views, so it reports selection state directly.
 */
package com.zentetia.android.ibex

import android.Manifest
import android.view.View
import com.garneLor.garneLor.R
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyRecyclerView
import com.zentetia.android.ibex.ui.bottomsheetdialogs.subscription.ItemModel
import com.zentetia.android.ibex.ui.bottomsheetdialogs.subscription.SubscriptionDialog
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Choosing favourite stores, saved on the server, and the feed's Favorites. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class DiscoverFavouritesTest : DiscoverScreens() {

    /**
     * The notification permission is granted before the app starts, so the app finds it already
     * held and has no reason to ask for it during the test.
     */
    private fun startWithoutAsking() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        startHome()
    }

    /** The stores the sheet shows as chosen. */
    private fun chosen(sheet: SubscriptionDialog): List<String> =
        ((sheet.requireView().findViewById<EpoxyRecyclerView>(R.id.epoxyRV).adapter as EpoxyControllerAdapter).copyOfModels)
            .filterIsInstance<ItemModel>().filter { it.isSelected }.map { it.name }

    /**
     * The subscribe button stays disabled until a store is chosen. The feed's order does not
     * follow the tap order: the test taps Nordby Super first and ElHuset second, yet the feed
     * lists ElHuset first.
     */
    @Test
    fun theEmptyFavouritesScreenSavesTheChosenStoresAndTheFeedShowsThem() {
        startWithoutAsking()
        tap(home, app.getString(R.string.category_subscription))
        waitText(app.getString(R.string.discovery_empty_subs_title)) { home }
        waitText("Nordby Super") { home }
        val subscribe = home.findViewById<View>(R.id.btn_subscribe)
        assertFalse(subscribe.isEnabled)
        tap(home, "Nordby Super")
        tap(home, "ElHuset")
        assertTrue(subscribe.isEnabled)
        subscribe.performClick()
        // Saving runs asynchronously, so the test polls the server until the saved set matches
        // instead of checking it once.
        waitTicking("the favourites on the server") { serverFavourites() == setOf("d-nb", "d-eh") }
        waitTicking("the favourite store fronts, now ${texts(home)}") { dealers() == listOf("ElHuset", "Nordby Super") }
    }

    /**
     * The test proves that a choice survives a search filter. The first store chosen is absent
     * from the filtered models, so chosen shows only ElHuset at that point, yet both ids reach the
     * server once Done is pressed.
     */
    @Test
    fun theFavouritesSheetTogglesRecommendedAndSearchedStoresAndSavesThemWhenDone() {
        startWithoutAsking()
        tap(home, app.getString(R.string.discovery_find_store_footer_text))
        val sheet = dialogFragment(screen!!, SubscriptionDialog::class.java) as SubscriptionDialog
        waitText("Købmand Jensen") { sheet.requireView() }
        tap(sheet.requireView(), "Købmand Jensen")
        waitTicking("Købmand Jensen marked chosen") { chosen(sheet) == listOf("Købmand Jensen") }
        val input = (sheet.requireView().findViewById<View>(R.id.search_input) as com.google.android.material.textfield.TextInputLayout).editText!!
        input.setText("elhus")
        waitTicking("the search result") { texts(sheet.requireView()).let { it.contains("ElHuset") && !it.contains("Nordby Super") } }
        tap(sheet.requireView(), "ElHuset")
        // Only the currently listed models count here, which is why this shows one store even
        // though two are selected.
        waitTicking("ElHuset marked chosen") { chosen(sheet) == listOf("ElHuset") }
        input.setText("")
        waitTicking("the sheet's list again") { texts(sheet.requireView()).contains("Nordby Super") }
        click(sheet.requireView(), R.id.subscription_dialog_done)
        waitTicking("the favourites on the server") { serverFavourites() == setOf("d-kj", "d-eh") }
        // Pressing Done also dismisses the sheet.
        assertFalse(sheet.isAdded)

        tap(home, app.getString(R.string.category_subscription))
        waitTicking("the favourite store fronts, now ${texts(home)}") { dealers() == listOf("ElHuset", "Købmand Jensen") }
    }
}
