/*
 * Drives the paged catalog reader reached from the home feed. The PublicationFragment hosts the
 * library's PagedPublicationFragment as a child, and the tests wait for its pager adapter and
 * hotspot collection before touching anything. Touches are aimed in page-image pixels and mapped
 * through the ImageView's matrix, so they land on the hotspots at any scale. From there the tests
 * follow offer details, adding to the list by long press, the saved page, the outro's suggested
 * catalogs, the button overlay, the switch to Incito and the hotspot chooser, and check each on
 * screen or on the server.
 */
package com.zentetia.android.ibex

import android.Manifest
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garneLor.garneLor.R
import com.norvera.android.sdk.model.Hotspot
import com.norvera.android.sdk.pagedpublicationkit.PagedPublicationFragment
import com.norvera.android.sdk.pagedpublicationkit.impl.apiv2.CatalogConfiguration
import com.zentetia.android.ibex.pagedpublication.CatalogOutroView
import com.zentetia.android.ibex.pagedpublication.PublicationFragment
import com.zentetia.android.ibex.pagedpublication.PublicationFragmentArgs
import com.zentetia.android.ibex.plan.WindowMode
import com.zentetia.android.ibex.search.StoreListFragment
import com.zentetia.android.ibex.ui.fragment.dialog.HotspotChooserDialog
import com.zentetia.android.ibex.ui.home.OffersFragment
import com.zentetia.android.ibex.ui.incito.IncitoFragment
import com.zentetia.android.ibex.ui.incito.IncitoFragmentArgs
import com.zentetia.android.ibex.ui.offerdetails.OfferDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The paged catalog reader, opened from a store front of the feed. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class ReaderPagedTest : DiscoverScreens() {

    /**
     * Reassigned after each back(), because the reader found again may be a new fragment.
     */
    private lateinit var reader: PublicationFragment

    /**
     * Looked up among the child fragments on each access, so it follows the current reader.
     */
    private val paged: PagedPublicationFragment
        get() = reader.childFragmentManager.fragments.first { it is PagedPublicationFragment } as PagedPublicationFragment

    /** Opens Nordby Super's catalog (c-nb-51: four pages, two offers on the first) and waits for its pages and offers. */
    private fun openReader(): PublicationFragment {
        startHome()
        tapIn(home, R.id.dealerfront_model, "Nordby Super")
        reader = waitFor()
        // The adapter is set only once the pages have loaded.
        waitTicking("the pages") { paged.versoViewPager?.adapter != null }
        // The hotspots (the offers on the pages) load after the pages.
        waitTicking("the hotspots") { (paged.publicationConfiguration as CatalogConfiguration).hotspotCollection != null }
        return reader
    }

    /** The page shown, once its image is there. */
    private fun shownPage(): ViewGroup {
        // The pager also keeps neighbouring pages as children, so the shown page is the PageView
        // whose left edge equals the pager's scrollX. The class is matched by simple name.
        val pager = paged.versoViewPager
        lateinit var page: ViewGroup
        // Waits until the image has a drawable with a height and has been laid out, because
        // touchPage needs both. The last condition also assigns page.
        waitTicking("the page's image") {
            val shown = (0 until pager.childCount).map { pager.getChildAt(it) }
                .firstOrNull { it.left == pager.scrollX && it.javaClass.simpleName == "PageView" } as ViewGroup?
            val image = shown?.getChildAt(0) as ImageView?
            (image?.drawable?.intrinsicHeight ?: 0) > 0 && image!!.width > 0 && shown.also { page = it } != null
        }
        return page
    }

    /** Touches the shown page at [yFraction] of the page image's height, mid-width. */
    private fun touchPage(yFraction: Float, long: Boolean = false) {
        val page = shownPage()
        val image = page.getChildAt(0) as ImageView
        // Mid-width, and yFraction of the way down, in the drawable's own pixels: 0.3 on a
        // drawable 1000 pixels tall gives y 300 before mapping.
        val point = floatArrayOf(image.drawable.intrinsicWidth * 0.5f, image.drawable.intrinsicHeight * yFraction)
        // The image matrix turns drawable pixels into ImageView coordinates, taking in its scaling
        // and offset.
        image.imageMatrix.mapPoints(point)
        // Adding the image's left and top moves the point from the image's coordinates to the
        // page's.
        touch(page, point[0] + image.left, point[1] + image.top, long)
    }

    private fun pageText() = reader.requireView().findViewById<TextView>(R.id.page_count_text).text.toString()

    @Test
    fun theReaderShowsTheServersPagesOpensTheTappedOfferAndAddsTheLongTappedOne() {
        openReader()
        // Five pager items for four pages: the last item, index 4, is the outro that a later test
        // scrolls to.
        assertEquals(5, paged.versoViewPager.adapter!!.count)
        // The counter counts catalog pages only, without the outro.
        waitTicking("the page count") { pageText() == "1 of 4" }

        // At 0.3 of the height the touch lands on the first offer's hotspot, and a tap opens its
        // details.
        touchPage(0.3f)
        val details = waitFor<OfferDetailsFragment>()
        waitText("Økologisk sødmælk") { details.requireView() }
        back()
        reader = waitFor()

        // At 0.7 it lands on the second offer; a long press adds it to the list instead of opening
        // it.
        touchPage(0.7f, long = true)
        waitListItem("o-nb-2")

        paged.versoViewPager.currentItem = 2
        waitTicking("the third page") { pageText() == "3 of 4" }
        // The page is saved as the zero-based pager index, so the third page is stored as 2.
        waitTicking("the page saved") { app.etaDb.getCatalogPage("c-nb-51") == 2 }
    }

    @Test
    fun theLastPageSuggestsCatalogsThatOpenInTheReader() {
        openReader()
        // Index 4 is past the four pages, so the pager shows the outro view.
        paged.versoViewPager.currentItem = 4
        lateinit var suggestions: RecyclerView
        waitTicking("the suggested catalogs") {
            val outro = (0 until paged.versoViewPager.childCount).map { paged.versoViewPager.getChildAt(it) }
                .firstOrNull { it is CatalogOutroView }
            // Returning false keeps polling while the outro, or its list, is not attached yet.
            suggestions = outro?.findViewById(R.id.recyclerView) ?: return@waitTicking false
            (suggestions.adapter?.itemCount ?: 0) > 0 && suggestions.childCount > 0
        }
        suggestions.getChildAt(0).findViewById<View>(R.id.catalog_thumb).performClick()
        waitTicking("another catalog in the reader") {
            // The new reader must be another instance with a view, so the old screen is not taken
            // for the new one.
            val other = screen as? PublicationFragment
            other != null && other !== reader && other.view != null
        }
        assertNotEquals("c-nb-51", PublicationFragmentArgs.fromBundle(screen!!.requireArguments()).catalog!!.id)
    }

    @Test
    fun theOverlayLeadsToTheCatalogsStoresAndOffersSharesItAndFollowsTheStore() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        openReader()
        // Each step opens the overlay again: it finds the current reader, waits for the buttons,
        // presses the main fab, moves the clock 1000 ms on, and then presses the item.
        fun overlay(id: Int) {
            reader = waitFor()
            waitTicking("the buttons") { reader.requireView().findViewById<View>(R.id.fabs_layout).visibility == View.VISIBLE }
            click(reader.requireView(), R.id.fab)
            advance(1000)
            click(reader.requireView(), id)
        }

        overlay(R.id.store)
        val stores = waitFor<StoreListFragment>()
        waitTicking("Nordby Super's stores") { storeStreets(stores).isNotEmpty() }
        assertEquals(listOf("Gammel Kongevej 98", "Valby Langgade 60"), storeStreets(stores))
        back()

        overlay(R.id.offers)
        val offers = waitFor<OffersFragment>()
        waitTicking("the catalog's offers") { offerTitles(offers).size == 6 }
        assertEquals(listOf("Kyllingebryst", "Økologisk sødmælk", "Franskbrød", "Sodavand 6-pak", "Appelsinjuice", "Danske æbler"),
            offerTitles(offers))
        back()

        overlay(R.id.share)
        // Sharing starts a chooser; the shared intent is its EXTRA_INTENT, and its text holds the
        // catalog's link path.
        val chooser = shadowOf(app).nextStartedActivity
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("publications/paged/c-nb-51"))

        overlay(R.id.subscribe)
        // Following is checked on the server: the favourites must hold exactly this store's
        // dealer.
        waitTicking("Nordby Super followed on the server") { serverFavourites() == setOf("d-nb") }
    }

    @Test
    fun theIncitoButtonSwitchesToIncitoAndTheListButtonFloatsTheList() {
        openReader()
        waitTicking("the buttons") { reader.requireView().findViewById<View>(R.id.fabs_layout).visibility == View.VISIBLE }
        // The list fab floats the shopping list over the reader; back() returns it to normal and
        // leaves the reader open.
        click(reader.requireView(), R.id.shoppinglist_fab)
        assertEquals(WindowMode.Floating, lists.getWindowMode().value)
        back()
        assertEquals(WindowMode.Normal, lists.getWindowMode().value)

        // Opens the same catalog in the Incito reader.
        click(reader.requireView(), R.id.incito_fab)
        waitFor<IncitoFragment>()
        assertEquals("c-nb-51", IncitoFragmentArgs.fromBundle(screen!!.requireArguments()).catalog!!.id)
    }

    @Test
    fun severalOffersUnderTheFingerBringAChoice() {
        openReader()
        // Gathers the hotspots under both offer points of page one, so that the chooser has more
        // than one offer to show.
        val hotspots = (paged.publicationConfiguration as CatalogConfiguration).hotspotCollection!!.getHotspots(0, 0.5f, 0.3f) +
            (paged.publicationConfiguration as CatalogConfiguration).hotspotCollection!!.getHotspots(0, 0.5f, 0.7f)
        HotspotChooserDialog.newInstance(hotspots.map { it as Hotspot }, 564).show(reader.parentFragmentManager, HotspotChooserDialog.TAG)
        advance(300)
        val choice = latestDialog()!!
        val rows = texts(choice.window!!.decorView)
        // Each row starts with an offer title; if the check fails, the message prints all the
        // rows.
        assertTrue(rows.toString(), rows.any { it.startsWith("Økologisk sødmælk") } && rows.any { it.startsWith("Franskbrød") })
        tapRow(choice, rows.first { it.startsWith("Franskbrød") })
        val details = waitFor<OfferDetailsFragment>()
        waitText("Franskbrød") { details.requireView() }
    }
}
