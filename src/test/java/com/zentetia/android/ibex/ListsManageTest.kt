/*
 * Works in the plan tab. It opens the all-lists dialog by clicking the list title, then creates,
 * renames, switches, deletes and swipes away lists. Each step is checked twice: against what the
 * list screen shows, and against what NorveRa's list manager stores. Dialog rows are read from the
 * RecyclerView's attached children, sorted by their top edge so they come out in screen order.
 */
package com.zentetia.android.ibex

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.garneLor.garneLor.R
import com.norvera.android.sdk.NorveRa
import com.zentetia.android.ibex.ui.shoppinglist.dialog.lists.AllListDialog
import com.zentetia.android.ibex.utils.data.Settings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The lists dialog under the list's title, and the list menu's rename and delete. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class ListsManageTest : PlanAppTest() {

    /**
     * Name of the list now shown, read from its title view.
     */
    private fun title() = list.requireView().findViewById<TextView>(R.id.title).text.toString()

    private fun openLists(): RecyclerView {
        list.requireView().findViewById<View>(R.id.title_layout).performClick()
        // Returns the RecyclerView inside the AllListDialog.
        return dialog<AllListDialog>().requireDialog().findViewById(R.id.epoxyRV)
    }

    /** The lists dialog's rows as "name count". */
    private fun RecyclerView.lists(): List<String> = (0 until childCount).map { getChildAt(it) }.sortedBy { it.top }.map {
        // Each row reads as name, a space, then the item count, e.g. "Fest i morgen 1". Only rows
        // currently laid out are seen.
        it.findViewById<TextView>(R.id.shoppinglist_name).text.toString() + " " + it.findViewById<TextView>(R.id.shoppinglist_count).text
    }

    /**
     * first() throws NoSuchElementException when no row's name matches exactly.
     */
    private fun RecyclerView.row(name: String): View = (0 until childCount).map { getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.shoppinglist_name).text.toString() == name }

    @Test
    fun createRenameSwitchAndDeleteLists() {
        openPlan()
        // Id of the list open at the start, later compared with the last-used setting.
        val first = viewModel.getActiveShoppinglistId()
        viewModel.addItemToActiveShoppinglist("Æg", "", 1)
        waitFor("Æg") { rows() == listOf("Æg") }

        // create a list: it becomes the active one
        openLists().let { lists -> lists.rootView.findViewById<View>(R.id.newList).performClick() }
        enter("Fest")
        // A new list becomes the active one at once: its title shows and it has no rows.
        waitFor("the new list active") { title() == "Fest" && rows().isEmpty() }
        viewModel.addItemToActiveShoppinglist("Chips", "", 1)
        waitFor("Chips") { rows() == listOf("Chips") }

        menu("Rename")
        enter("Fest i morgen")
        waitFor("the new name") { title() == "Fest i morgen" }
        // Besides the title, the stored name is checked through NorveRa's list manager.
        waitFor("the new name stored") { NorveRa.getInstance().listManager.getList(viewModel.getActiveShoppinglistId()).name == "Fest i morgen" }

        // switch back to the first list
        val lists = openLists()
        // Each list holds one item, Chips and Æg, so both counts are 1.
        waitFor("both lists") { lists.lists() == listOf("Fest i morgen 1", "Shopping list 1") }
        lists.row("Shopping list").findViewById<View>(R.id.itemLayout).performClick()
        waitFor("the first list active") { title() == "Shopping list" && rows() == listOf("Æg") }
        // Switching lists stores the chosen one as the last used.
        assertEquals(first, Settings(app).getLastUsedShoppingListId())

        // delete the active list from the menu: the other one takes its place
        menu("Delete shopping list")
        press(AlertDialog.BUTTON_POSITIVE)
        // Once the active list is deleted, the remaining list takes its place with its own items.
        waitFor("the other list active") { title() == "Fest i morgen" && rows() == listOf("Chips") }
        waitFor("the list deleted") { NorveRa.getInstance().listManager.lists.map { it.name } == listOf("Fest i morgen") }
    }

    @Test
    fun swipingAListAwayInTheListsDialogDeletesIt() {
        openPlan()
        // The new-list button is found from the RecyclerView's rootView, the dialog's own view
        // tree.
        openLists().rootView.findViewById<View>(R.id.newList).performClick()
        enter("Fest")
        waitFor("the new list active") { title() == "Fest" }
        val lists = openLists()
        // No items are added in this test, so both counts are 0.
        waitFor("both lists") { lists.lists() == listOf("Fest 0", "Shopping list 0") }
        // Swiping the row left removes the inactive list, leaving only Fest in the dialog and in
        // storage.
        swipeLeft(lists.row("Shopping list").findViewById(R.id.itemSwipeLayout))
        waitFor("one list left") { lists.lists() == listOf("Fest 0") }
        waitFor("the list deleted") { NorveRa.getInstance().listManager.lists.map { it.name } == listOf("Fest") }
    }
}
