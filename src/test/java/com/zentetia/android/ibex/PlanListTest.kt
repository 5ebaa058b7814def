/*
 * Robolectric tests of the active list's rows on the Plan tab: checking, dragging, swiping, the
 * footer's remove button, the toolbar menu, and where a new offer is placed. Items are added
 * through the view model, and each addition is awaited before the next, so the expected order
 * depends only on how the list sorts them. Assertions compare three readings of the same list: the
 * shown rows (`rows`), the stored items (`stored`) and the total in the subtitle (`subtitle`).
 */
package com.zentetia.android.ibex

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ItemTouchHelper
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.plan.dialog.DeleteListDialog
import com.zentetia.android.ibex.utils.data.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The active list on the Plan tab and what its rows do. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class PlanListTest : PlanAppTest() {

    @Test
    fun checkDeleteReorderRemoveCheckedAndTotal() {
        openPlan()
        val listId = viewModel.getActiveShoppinglistId()
        viewModel.addItemToActiveShoppinglist("Brød", "", 1)
        waitFor("Brød") { rows() == listOf("Brød") }
        viewModel.addItemToShoppinglist(listId, offer("o-kj-1"))
        waitFor("the first offer") { rows().size == 2 }
        viewModel.addItemToShoppinglist(listId, offer("o-nb-1"))
        waitFor("the second offer") { rows().size == 3 }
        // The offer added last is shown first, and the plain item comes after both offers.
        assertEquals(listOf("Økologisk sødmælk", "Økologisk letmælk", "Brød"), rows())
        // Only the two offers are priced: 12.50 + 10.95 = 23.45. Brød adds nothing.
        assertEquals("Total: 23.45", subtitle())

        // checking an offer moves it down and out of the total; unchecking brings it back
        row("Økologisk sødmælk").findViewById<View>(R.id.itemCheckbox).performClick()
        // A checked row moves to the end of the list.
        waitFor("the check") { rows() == listOf("Økologisk letmælk", "Brød", "Økologisk sødmælk") }
        // Removing sødmælk's 12.50 from 23.45 leaves 10.95.
        assertEquals("Total: 10.95", subtitle())
        row("Økologisk sødmælk").findViewById<View>(R.id.itemCheckbox).performClick()
        waitFor("the uncheck") { subtitle() == "Total: 23.45" }

        // drag Brød to the top
        val touch = (0 until rv.itemDecorationCount).map { rv.getItemDecorationAt(it) }.first { it is ItemTouchHelper } as ItemTouchHelper
        // The item touch helper is found among the list's item decorations; the code assumes one
        // is there.
        val brod = row("Brød")
        val top = row("Økologisk sødmælk").top
        val t = SystemClock.uptimeMillis()
        // The down event gives the touch helper a starting point before `startDrag` is called.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50f, brod.top + 10f, 0))
        touch.startDrag(rv.getChildViewHolder(brod))
        for (i in 1..10) {
            // Ten moves 16 ms apart slide the finger in a straight line from 10 px below Brød's
            // top to 10 px above the first row's top. At step 10: brod.top + 10 − (brod.top − top
            // + 20) = top − 10.
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, 50f, brod.top + 10f - (brod.top - top + 20f) * i / 10, 0))
            // Advancing the clock between moves lets frame-timed drag work run.
            advance(16)
        }
        // The finger is released at the final point of the drag.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 50f, top - 10f, 0))
        // An item with an empty description is named by its offer's heading, or else by its offer
        // id. This lets the stored order be compared with the drag's result.
        waitFor("the new order stored") { stored().map { it.description.ifEmpty { it.offer?.heading ?: it.offerId } } == listOf("Brød", "o-nb-1", "o-kj-1") }
        // Waits until the view model's order matches storage, so the rows checked next reflect the
        // drag.
        waitFor("the new order shown") { viewModel.getActiveShoppinglistItems().value!!.map { it.id } == stored().map { it.id } }
        assertEquals(listOf("Brød", "Økologisk sødmælk", "Økologisk letmælk"), rows())

        // swipe letmælk away
        swipeLeft(row("Økologisk letmælk").findViewById(R.id.itemSwipeLayout))
        waitFor("the swiped row deleted") { rows() == listOf("Brød", "Økologisk sødmælk") }
        // Only sødmælk is left priced, so the total is its 12.5.
        assertEquals("Total: 12.5", subtitle())

        // check Brød, then remove the checked items
        row("Brød").findViewById<View>(R.id.itemCheckbox).performClick()
        // The footer's remove button is awaited after Brød is checked, because it is expected to
        // show only then.
        waitFor("the remove button") { rv.findViewById<View>(R.id.listRemoveBtn)?.isShown == true }
        rv.findViewById<View>(R.id.listRemoveBtn).performClick()
        waitFor("checked items removed") { rows() == listOf("Økologisk sødmælk") }
        // Only the unchecked offer remains in storage.
        assertEquals(listOf("o-nb-1"), stored().map { it.offerId })
    }

    @Test
    fun menuSwitchesCheckboxSideAndRemovesExpiredThenAll() {
        openPlan()
        val listId = viewModel.getActiveShoppinglistId()
        viewModel.addItemToActiveShoppinglist("Æg", "", 1)
        waitFor("Æg") { rows() == listOf("Æg") }
        // This offer is shown as expired.
        viewModel.addItemToShoppinglist(listId, offer("o-nb-7"))
        waitFor("the expired offer") { rows().size == 2 }
        assertEquals("Offer expired", row("Kaffe, hele bønner").findViewById<TextView>(R.id.itemOfferStatusText).text.toString())
        // An expired offer adds nothing to the total.
        assertEquals("Total: 0,-", subtitle())

        // with one list there is nothing to delete
        menu("Delete shopping list")
        // The absence of a dialog cannot be waited for, so the clock is run a fixed 500 ms before
        // checking.
        advance(500)
        assertTrue(list.childFragmentManager.fragments.none { it is DeleteListDialog })

        menu("Switch check mark side")
        waitFor("the checkbox on the right") {
            // The checkbox is on the right once its left edge lies past the description's left
            // edge.
            row("Æg").let { it.findViewById<View>(R.id.itemCheckbox).left > it.findViewById<View>(R.id.itemDescriptionLayout).left }
        }
        // The chosen side is also saved in the settings, not just applied to the rows.
        waitFor("the side kept in the settings") { Settings(app).showCheckboxOnTheRight() }

        menu("Remove expired items")
        // The removal waits for confirmation in an alert dialog.
        press(AlertDialog.BUTTON_POSITIVE)
        // Both the rows and storage are checked, so removing a row from view alone would not pass.
        waitFor("the expired item removed") { rows() == listOf("Æg") && stored().size == 1 }

        menu("Empty list")
        press(AlertDialog.BUTTON_POSITIVE)
        waitFor("an empty list") { rows().isEmpty() && stored().isEmpty() }
    }

    @Test
    fun anOfferJoinsTheOffersOfItsDealer() {
        openPlan()
        val listId = viewModel.getActiveShoppinglistId()
        viewModel.addItemToActiveShoppinglist("Brød", "", 1)
        waitFor("Brød") { rows() == listOf("Brød") }
        // Each pair gives an offer id and the row count expected once it is added, so every
        // addition is awaited before the next.
        for ((id, n) in listOf("o-kj-1" to 2, "o-nb-1" to 3, "o-kj-2" to 4)) {
            viewModel.addItemToShoppinglist(listId, offer(id))
            waitFor("$id added") { rows().size == n }
        }
        // o-kj-2, added last, is placed directly above o-kj-1, the other offer of its dealer,
        // rather than at the top, where o-nb-1 stays.
        waitFor("the dealer's offers together") { rows() == listOf("Økologisk sødmælk", "Groft rugbrød", "Økologisk letmælk", "Brød") }
        // Storage keeps the same order, with the plain item's null offer id last.
        assertEquals(listOf("o-nb-1", "o-kj-2", "o-kj-1", null), stored().map { it.offerId })
    }
}
