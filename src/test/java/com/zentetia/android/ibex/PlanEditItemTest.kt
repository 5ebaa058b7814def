/*
 * Robolectric tests of the item editor dialog on the Plan tab, driven through its views. Each test
 * adds an item through the view model, waits for its row, and opens the editor by tapping the
 * row's description. It then acts on the editor and checks what is stored, what is shown and the
 * subtitle's total. `current` reads the plan host's primary navigation fragment, so a test can
 * tell whether the offer finder, the photo or the list screen is in front. Every step is awaited
 * with `waitFor` before the next one, because rows, navigation and storage all change after the
 * click that caused them.
 */
package com.zentetia.android.ibex

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.plan.FindOfferFragment
import com.zentetia.android.ibex.plan.ShoppinglistFragment
import com.zentetia.android.ibex.plan.dialog.EditItemDialog
import com.zentetia.android.ibex.ui.PhotoViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The item editor, with finding an offer for the item. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class PlanEditItemTest : PlanAppTest() {

    /**
     * Clicks the description area of the row titled `title` and returns the view of the
     * `EditItemDialog` that `dialog` yields, so the editor must open from that click.
     */
    private fun edit(title: String): View {
        row(title).findViewById<View>(R.id.itemDescriptionLayout).performClick()
        return dialog<EditItemDialog>().requireView()
    }

    /** The views under [root] (itself included) that show [text]. */
    private fun find(root: View, text: String): List<View> = when {
        // A view that is not shown is skipped along with all its children, so hidden copies of the
        // text never match.
        !root.isShown -> emptyList()
        // Only an exact match of the whole text counts, so "Kaffe, formalet 500 g" would not match
        // "Kaffe, formalet".
        root is TextView && root.text.toString() == text -> listOf(root)
        // The search is depth-first in child order, so `first()` on the result picks the earliest
        // match in tree order.
        root is ViewGroup -> (0 until root.childCount).flatMap { find(root.getChildAt(it), text) }
        else -> emptyList()
    }

    /**
     * This can be null while navigation is in progress, which is why callers use `as?` or `!!`.
     */
    private fun current() = planHost.childFragmentManager.primaryNavigationFragment

    @Test
    fun editNameCommentQuantityAndAttachAFoundOffer() {
        openPlan()
        viewModel.addItemToActiveShoppinglist("kaffe", "", 1)
        waitFor("kaffe") { rows() == listOf("kaffe") }

        // The find-offer button navigates to a `FindOfferFragment` that lists offers for the
        // item's name.
        edit("kaffe").findViewById<View>(R.id.item_find_offer).performClick()

        // the offers found for the item's name; pick one
        waitFor("the offers for kaffe") { (current() as? FindOfferFragment)?.view?.let { find(it, "Kaffe, formalet").isNotEmpty() } == true }
        // Climbs from the matched text view through its parents to the first one that contains the
        // add button, so the click lands on that offer's own row. If no ancestor has the button,
        // `first` throws.
        val offerRow = find(current()!!.requireView(), "Kaffe, formalet").first().let { v ->
            generateSequence(v) { it.parent as? View }.first { it.findViewById<View>(R.id.offer_add_to_shoppinglist) != null }
        }
        offerRow.findViewById<View>(R.id.offer_add_to_shoppinglist).performClick()

        // back in the editor, with the offer
        waitFor("the editor with the offer") {
            // Checking the headline proves that the chosen offer was handed back to the editor,
            // not just that navigation returned to the list.
            current() is ShoppinglistFragment && list.childFragmentManager.fragments.any { it is EditItemDialog && it.view?.findViewById<TextView>(R.id.item_offer_headline)?.text?.toString() == "Kaffe, formalet" }
        }
        val editor = dialog<EditItemDialog>().requireView()
        editor.findViewById<EditText>(R.id.item_name).setText("Kaffe")
        editor.findViewById<EditText>(R.id.item_comment).setText("hele bønner")
        // A quantity of 3 is why the row below reads "(3x) Kaffe".
        pickQuantity(editor.findViewById(R.id.quantityCarousel), 3)
        editor.findViewById<View>(R.id.item_save_btn).performClick()
        waitFor("the edited item") { rows() == listOf("(3x) Kaffe") }
        val item = stored().single()
        // The stored item keeps the picked offer's id together with the typed name, comment and
        // count.
        assertEquals(listOf("Kaffe", "hele bønner", 3, "o-kj-5"), listOf(item.description, item.comment, item.count, item.offerId))
        // The offer's price counts once per unit: 3 × 39.95 = 119.85.
        assertEquals("Total: 119.85", subtitle())
    }

    @Test
    fun theOffersFoundForAnItemComePageByPageEachOnce() {
        openPlan()
        viewModel.addItemToActiveShoppinglist("e", "", 1)
        // The single-letter name "e" is there to match many offers, enough to need more than one
        // page.
        waitFor("e") { rows() == listOf("e") }

        edit("e").findViewById<View>(R.id.item_find_offer).performClick()

        // the next page is asked for when the list is scrolled to its end
        waitFor("the 28 current offers that match, each once") {
            // `waitFor` calls this block again and again; each call reads the offer finder's list
            // afresh.
            val offers = (current() as? FindOfferFragment)?.view?.findViewById<RecyclerView>(R.id.epoxyRecyclerView)
            // Each check scrolls to the last row, which makes the list ask for the next page. The
            // wait passes only at exactly 28 rows, so a page added twice would overshoot and the
            // wait would never pass.
            offers?.adapter?.let { offers.scrollToPosition(it.itemCount - 1); it.itemCount } == 28
        }
    }

    @Test
    fun openTheOffersPhotoAndRemoveTheOffer() {
        openPlan()
        // The item is built from the offer, so its row shows the offer's heading, "Bananer".
        viewModel.addItemToShoppinglist(viewModel.getActiveShoppinglistId(), offer("o-kj-4"))
        waitFor("Bananer") { rows() == listOf("Bananer") }

        // Tapping the offer's image in the editor navigates to the photo screen.
        edit("Bananer").findViewById<View>(R.id.item_offer_image).performClick()
        waitFor("the photo") { current() is PhotoViewFragment }
        // Navigating up returns to the list, and the test then expects the editor dialog to be
        // showing again.
        planHost.navController.navigateUp()

        // This checks `isShowing`, not just that the fragment is present, so the editor's views
        // can be used.
        waitFor("the editor again") { current() is ShoppinglistFragment && list.childFragmentManager.fragments.any { it is EditItemDialog && it.dialog?.isShowing == true } }
        val editor = dialog<EditItemDialog>().requireView()
        editor.findViewById<View>(R.id.item_offer_remove).performClick()
        editor.findViewById<View>(R.id.item_save_btn).performClick()
        // Saving is not instant, so the test waits for storage to lose the offer id.
        waitFor("the offer removed") { stored().single().offerId == null }
        // The name stays as the stored description after the offer is removed.
        assertEquals("Bananer", stored().single().description)
        // With no priced item left, the total reads "Total: 0,-" rather than a decimal amount.
        waitFor("no total") { subtitle() == "Total: 0,-" }
        // The view model's live list drops the offer as well, not just storage.
        assertNull(viewModel.getActiveShoppinglistItems().value!!.single().offer)
    }
}
