/*
 * Exercises the Incito reader inside the discovery navigation. Each test opens it from a home-feed
 * store front, waits for the shared IncitoViewModel to hold the catalog's four offers, and then
 * finishes the page load by hand. Checks read shadowOf(web).lastEvaluatedJavascript to see what
 * the app sent to the page. Replies come in through direct calls to the fragment's
 * JavaScript-interface methods, or through the stored evaluate callback. The toolbar actions, the
 * search dialog, offer details, the list and the saved reading position are all reached from
 * there.
 */
package com.zentetia.android.ibex

import android.webkit.WebView
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.ui.incito.IncitoFragment
import com.zentetia.android.ibex.ui.incito.IncitoFragmentArgs
import com.zentetia.android.ibex.ui.incito.IncitoSearchDialog
import com.zentetia.android.ibex.ui.incito.IncitoViewModel
import com.zentetia.android.ibex.ui.offerdetails.OfferDetailsFragment
import kotlin.math.roundToInt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The Incito reader, opened from Byggemand Larsen's store front (c-bl-vinter, Incito only).
 * Robolectric's WebView runs no JavaScript, so the tests play the page: they finish its loading and
 * make the calls its script makes through the app's JavaScript interface.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class ReaderIncitoTest : DiscoverScreens() {

    /**
     * Reassigned whenever the reader is shown again, because the fragment found after back() may
     * be a new instance.
     */
    private lateinit var incito: IncitoFragment

    /**
     * Looked up from the current fragment's view on each access, so it follows reassignments of
     * incito.
     */
    private val web: WebView get() = incito.requireView().findViewById(R.id.incito_webview)

    /**
     * Scoped to the incito_graph back-stack entry, so the view model is shared across that graph
     * and outlives a single fragment.
     */
    private val offers: IncitoViewModel
        get() = ViewModelProvider(host.navController.getBackStackEntry(R.id.incito_graph))[IncitoViewModel::class.java]

    /** Opens the Incito, lets its renderer page load and report that it has rendered. */
    private fun openIncito() {
        startHome()
        tapIn(home, R.id.dealerfront_model, "Byggemand Larsen")
        incito = waitFor()
        // Four is the number of offers the server holds for this catalog; the search and menu
        // checks rely on all of them being loaded.
        waitTicking("the offers of the publication") { offers.offers.value?.size == 4 }
        // Plays the WebView finishing the renderer URL it was last asked to load; the app answers
        // by sending its init call.
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
        // Makes the call the page's script makes once it has rendered.
        incito.initDone()
        advance(100)
    }

    private fun menu(id: Int) {
        // Runs the toolbar item as a tap would, then moves the clock on so the resulting dialog or
        // navigation appears.
        incito.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(id, 0)
        advance(300)
    }

    private fun search(query: String): List<String> {
        val dialog = dialogFragment(incito, IncitoSearchDialog::class.java)!!
        dialog.requireView().findViewById<EditText>(R.id.incito_search_input).setText(query)
        advance(300)
        // The dialog's first text is the query itself, so it is dropped: search("salt") reads
        // ["salt", "Vejsalt", "Sæk med 10 kg."] and returns the last two. An empty input is taken
        // to add no text, so nothing is dropped.
        return texts(dialog.requireView()).drop(if (query.isEmpty()) 0 else 1)
    }

    @Test
    fun theIncitoRendersTheServersPublicationItsSearchFindsOffersAndTheyOpenOrGoOnTheList() {
        openIncito()
        val page = shadowOf(web)
        assertEquals("https://renderer.example/index-1.0.0.html", page.lastLoadedUrl)
        // The init payload opens with the catalog's id, which shows the page was given the
        // publication that was opened.
        assertTrue(page.lastEvaluatedJavascript, page.lastEvaluatedJavascript.startsWith("javascript:init({\"id\":\"c-bl-vinter\""))

        menu(R.id.incito_menu_search)
        // A match shows two texts: the offer's title and its description.
        assertEquals(listOf("Vejsalt", "Sæk med 10 kg."), search("salt"))
        tap(dialogFragment(incito, IncitoSearchDialog::class.java)!!.requireView(), "Vejsalt")
        // Tapping a search result does not open the offer; it asks the page to scroll to that
        // offer's view id.
        assertEquals("javascript:goToView('view-o-bl-2')", page.lastEvaluatedJavascript)

        // Plays a tap inside the page: the script reports the ids from the touched element up to
        // the offer's view, and the app opens that offer.
        incito.viewClicked(arrayOf("view-o-bl-2-title", "view-o-bl-2"))
        val details = waitFor<OfferDetailsFragment>()
        waitText("DKK59.95") { details.requireView() }
        assertTrue(texts(details.requireView()).contains("Vejsalt"))
        back()
        incito = waitFor()

        // A long press: the WebView reports the touch and then, as its long press, the long click
        // (Robolectric's WebView has no engine to detect it).
        val density = app.resources.displayMetrics.density
        // Coordinates are pixels, that is dp times density. At density 2 the touch is at 200,500,
        // and the app divides back to 100.0,250.0 dp for the script call checked below.
        web.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 100 * density, 250 * density, 0))
        shadowOf(web).onLongClickListener.onLongClick(web)
        assertEquals("javascript:getElementIdsAtPoint(100.0,250.0)", page.lastEvaluatedJavascript)
        // Replies as the page would, with a JSON array of element ids; the app takes the offer id
        // o-bl-3 from them and puts it on the list.
        page.lastEvaluatedJavascriptCallback.onReceiveValue("[\"view-o-bl-3-image\",\"view-o-bl-3\"]")
        waitListItem("o-bl-3")
    }

    @Test
    fun theSearchMatchesTitlesAndDescriptionsAndAnEmptyQueryShowsEveryOffer() {
        openIncito()
        menu(R.id.incito_menu_search)
        // Matching ignores case and searches descriptions: the query matches this offer only
        // through its description text.
        assertEquals(listOf("Sneskovl", "Let skovl med stålkant."), search("STÅLKANT"))
        // An empty query shows each of the four offers as a title and a description, so eight
        // texts.
        assertEquals(8, search("").size)
    }

    @Test
    fun thePositionReadIsSavedAndTheIncitoReopensThere() {
        openIncito()
        // The page reports its scroll in dp, so the saved offset is that times density, rounded:
        // at density 1.5, 300 becomes 450 pixels.
        incito.progress(0.5f, 300f)
        val offset = (300f * app.resources.displayMetrics.density).roundToInt()
        back()
        // Leaving the reader stores the offset under the catalog id.
        waitTicking("the position saved") { app.etaDb.getCatalogPage("c-bl-vinter") == offset }
        waitFor<com.zentetia.android.ibex.ui.home.HomeFragment>()
        tapIn(home, R.id.dealerfront_model, "Byggemand Larsen")
        incito = waitFor()
        // Reopening passes the saved offset in as the page argument.
        assertEquals(offset, IncitoFragmentArgs.fromBundle(incito.requireArguments()).page)
        waitTicking("the offers") { offers.offers.value?.size == 4 }
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
        incito.initDone()
        // After init, the reader scrolls the WebView to that offset.
        assertEquals(offset, web.scrollY)
    }

    @Test
    fun theMenuListsTheCatalogsOffersAndStores() {
        openIncito()
        menu(R.id.incito_menu_offer)
        val deals = waitFor<com.zentetia.android.ibex.ui.home.OffersFragment>()
        waitTicking("the catalog's offers") { offerTitles(deals).size == 4 }
        back()
        incito = waitFor()
        menu(R.id.incito_menu_store)
        val stores = waitFor<com.zentetia.android.ibex.search.StoreListFragment>()
        waitTicking("the store's shops") { storeStreets(stores).size == 2 }
        // Both streets are checked, and in this order.
        assertEquals(listOf("Strandvejen 140", "Hovedvejen 150"), storeStreets(stores))
    }
}
