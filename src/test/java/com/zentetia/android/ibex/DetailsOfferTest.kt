/*
 * Opens an offer's details, either from the home feed or from the popular-offers list. It then
 * checks the texts, the shopping-list quantity controls, sharing, the webshop and catalog buttons,
 * the suggested deals, store directions and the zoomable photo. The details field holds the last
 * details fragment opened, and view reads that fragment's view afresh on each access. The helpers
 * therefore always work on the current screen, and the suggested-deals test reassigns details
 * after going back. The h1600dp qualifier runs every test on a screen 1600dp tall.
 */
package com.zentetia.android.ibex

import android.content.Intent
import android.graphics.Matrix
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.material.tabs.TabLayout
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.pagedpublication.PublicationFragment
import com.zentetia.android.ibex.pagedpublication.PublicationFragmentArgs
import com.zentetia.android.ibex.ui.PhotoViewFragment
import com.zentetia.android.ibex.ui.home.OffersFragment
import com.zentetia.android.ibex.ui.incito.IncitoFragment
import com.zentetia.android.ibex.ui.incito.IncitoFragmentArgs
import com.zentetia.android.ibex.ui.offerdetails.OfferDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An offer's details and its photo. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class DetailsOfferTest : DiscoverScreens() {

    /**
     * Set by both open helpers and again after back(). Reading it before either helper runs
     * throws, because it is lateinit.
     */
    private lateinit var details: OfferDetailsFragment

    /**
     * A getter, so each use reads the current fragment's view, not one captured earlier.
     */
    private val view: View get() = details.requireView()

    /** Opens the details of the feed's popular offer [title]. */
    private fun openFromFeed(title: String) {
        startHome()
        tap(home, title)
        // The type argument of waitFor is inferred from the type of details.
        details = waitFor()
        waitText(title) { view }
    }

    /** Opens the details of [title] from the list of popular offers. */
    private fun openFromPopularOffers(title: String) {
        startHome()
        tap(home, app.getString(R.string.popular_deals))
        val offers = waitFor<OffersFragment>()
        // The offers load in the background, so the test waits until the title appears among the
        // list's titles.
        waitTicking("the offers") { offerTitles(offers).contains(title) }
        // Uses the title's index in offerTitles as the adapter position. The row is scrolled into
        // view so it is laid out before waitText and tap look for it.
        offers.requireView().findViewById<EpoxyRecyclerView>(R.id.epoxyRecyclerView).scrollToPosition(offerTitles(offers).indexOf(title))
        waitText(title) { offers.requireView() }
        tap(offers.requireView(), title)
        details = waitFor()
        waitText(title) { view }
    }

    /**
     * Reads the count shown inside the quantity selector, which is what the list's count is
     * compared against.
     */
    private fun quantity() = view.findViewById<View>(R.id.quantity_selector).findViewById<TextView>(R.id.quantity).text.toString()

    @Test
    fun anOfferShowsItsPriceValidityAndStoreAndGoesOnTheListWhereItsQuantityChanges() {
        openFromFeed("Kaffe, formalet")
        waitText("DKK39.95") { view }
        // The message shows every shown text if the check fails. containsAll ignores order and any
        // other texts.
        assertTrue(texts(view).toString(), texts(view).containsAll(listOf("Købmand Jensen", "Before DKK54.95, save 27%", "Mellemristet, 400 g.")))
        assertTrue(view.findViewById<TextView>(R.id.duration).text.isNotBlank())

        click(view, R.id.add_to_list_frame)
        assertEquals(1, waitListItem("o-kj-5").count)
        waitTicking("the quantity on the list") { view.findViewById<View>(R.id.quantity_selector).visibility == View.VISIBLE && quantity() == "1" }

        click(view.findViewById(R.id.quantity_selector), R.id.add)
        // The add button raises the list count from 1 to 2. The two minus taps that follow take it
        // to 0, which removes the item from the list.
        waitTicking("two on the list") { listItems().firstOrNull { it.offerId == "o-kj-5" }?.count == 2 }
        assertEquals("2", quantity())
        click(view.findViewById(R.id.quantity_selector), R.id.minus)
        click(view.findViewById(R.id.quantity_selector), R.id.minus)
        waitTicking("the offer off the list") { listItems().none { it.offerId == "o-kj-5" } }
    }

    @Test
    fun theDetailsShareTheOfferOpenItsWebshopAndItsCatalogOnItsPage() {
        openFromPopularOffers("Smart-tv 55\"")
        click(view, R.id.share)
        // Sharing starts a chooser, and the send intent being offered is carried in the chooser's
        // EXTRA_INTENT.
        val shared = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Smart-tv 55\""))

        waitTicking("the webshop button") { view.findViewById<View>(R.id.buyOnlineCard).visibility == View.VISIBLE }
        click(view, R.id.buyOnlineCard)
        val webshop = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, webshop.action)
        assertEquals("https://elhuset.example/shop/smart-tv-55", webshop.dataString)

        waitTicking("the catalog button") { view.findViewById<View>(R.id.openCatalog).visibility == View.VISIBLE }
        click(view, R.id.openCatalog)
        // The catalog opens in the page reader on the offer's page, here page 1 of its catalog.
        val reader = waitFor<PublicationFragment>()
        val args = PublicationFragmentArgs.fromBundle(reader.requireArguments())
        assertEquals("c-eh-jul", args.catalogId)
        assertEquals(1, args.page)
    }

    @Test
    fun anOfferOfAnIncitoOnlyCatalogOpensTheIncitoOnTheOffer() {
        openFromPopularOffers("Boremaskine")
        waitTicking("the catalog button") { view.findViewById<View>(R.id.openCatalog).visibility == View.VISIBLE }
        click(view, R.id.openCatalog)
        // This catalog has only an Incito, so the catalog button opens the Incito screen instead
        // of the page reader. The screen's arguments carry the catalog's Incito id and the view id
        // of the offer.
        val incito = waitFor<IncitoFragment>()
        val args = IncitoFragmentArgs.fromBundle(incito.requireArguments())
        assertEquals("c-bl-vinter", args.catalog!!.incitoId)
        assertEquals("view-o-bl-3", args.catalogViewId)
    }

    @Test
    fun theSuggestedDealsOpenTheirDetailsAndTheStoresTheirDirections() {
        openFromFeed("Kaffe, formalet")
        waitText("Økologisk letmælk") { view }
        tap(view.findViewById(R.id.suggestedDealsRV), "Økologisk letmælk")
        val other = waitFor<OfferDetailsFragment>()
        // A suggested deal opens a new details fragment, not the same instance reused.
        assertNotSame(details, other)
        waitText("DKK10.95") { other.requireView() }
        back()
        // After back() the first offer's details are looked up again, since the helpers read
        // through details.
        details = waitFor()
        val tabs = view.findViewById<TabLayout>(R.id.tabs)
        // The second tab shows the stores list, which becomes visible only once selected.
        tabs.getTabAt(1)!!.select()
        waitTicking("the stores") { view.findViewById<View>(R.id.storesRV).visibility == View.VISIBLE }
        waitText("Nørrebrogade 45") { view.findViewById(R.id.storesRV) }
        tap(view.findViewById(R.id.storesRV), "Nørrebrogade 45")
        val directions = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, directions.action)
        // The message is the data URI, so a failure shows where the directions pointed.
        assertTrue(directions.dataString, directions.dataString!!.contains("55.6905") && directions.dataString!!.contains("12.5525"))
    }

    @Test
    fun thePhotoShowsTheOffersLargeImageZoomableAndShares() {
        openFromFeed("Kaffe, formalet")
        click(view, R.id.image_frame)
        val photo = waitFor<PhotoViewFragment>()
        val image = photo.requireView().findViewById<PhotoView>(R.id.photo_view)
        // The large image has loaded once the drawable has a positive width. Until then,
        // intrinsicWidth is absent or 0.
        waitTicking("the large image") { (image.drawable?.intrinsicWidth ?: 0) > 0 }
        // Reads the horizontal scale of the image matrix, the measure of how far the photo is
        // zoomed.
        fun scale() = FloatArray(9).also { image.imageMatrix.getValues(it) }[Matrix.MSCALE_X]
        val fitted = scale()
        val t = SystemClock.uptimeMillis()
        val (x, y) = image.width / 2f to image.height / 2f
        // Two down/up pairs at the centre, 150 ms apart, form a double tap, which PhotoView
        // answers by zooming. The advance of 500 ms afterwards lets the zoom animation finish.
        for ((time, action) in listOf(0L to MotionEvent.ACTION_DOWN, 50L to MotionEvent.ACTION_UP,
                150L to MotionEvent.ACTION_DOWN, 200L to MotionEvent.ACTION_UP)) {
            image.dispatchTouchEvent(MotionEvent.obtain(t, t + time, action, x, y, 0))
        }
        advance(500)
        // Passes only if the double tap zoomed to more than 1.5 times the fitted scale.
        assertTrue("zoomed from $fitted to ${scale()}", scale() > fitted * 1.5f)
        click(photo.requireView(), R.id.share)
        val shared = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Kaffe, formalet"))
    }
}
