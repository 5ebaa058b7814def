/*
 * Tests the shopping list's add-item dialog on a tall screen, using PlanAppTest's helpers.
 * openAddItem taps the list's add button and keeps the dialog's view. add types a name and presses
 * the dialog's add button. Suggestions are read from the dialog's RecyclerView and tapped by their
 * text. Each action advances the main looper so its work runs before the next waitFor poll.
 */
package com.zentetia.android.ibex

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.ui.shoppinglist.dialog.additem.AddItemDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The add-item dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class PlanAddItemTest : PlanAppTest() {

    /**
     * Set by openAddItem; after the dialog is dismissed, openAddItem must run again before these
     * views are used.
     */
    private lateinit var view: View
    private val input get() = view.findViewById<EditText>(R.id.input)
    private val suggestions get() = view.findViewById<RecyclerView>(R.id.suggestionRV)

    private fun openAddItem() {
        list.requireView().findViewById<View>(R.id.fab).performClick()
        view = dialog<AddItemDialog>().requireView()
    }

    /**
     * Reads only suggestion rows the RecyclerView has laid out, in child order.
     */
    private fun shown() = texts(suggestions, R.id.planningSuggestionText)

    private fun tapSuggestion(text: String) {
        (0 until suggestions.childCount).map { suggestions.getChildAt(it).findViewById<View>(R.id.planningSuggestionText) }
            .first { (it as android.widget.TextView).text.toString() == text }.performClick()
        advance(300)
    }

    private fun add(name: String) {
        input.setText(name)
        view.findViewById<View>(R.id.add).performClick()
        advance(16)
    }

    @Test
    fun typedItemsWithServerSuggestionsCommentAndQuantity() {
        openPlan()
        openAddItem()
        input.setText("kaf")
        // Server suggestions for the prefix arrive asynchronously; they are compared in full and
        // in order.
        waitFor("the server's suggestions") { shown() == listOf("kaffe", "kaffemaskine") }
        tapSuggestion("kaffe")
        waitFor("kaffe added") { rows() == listOf("kaffe") }

        view.findViewById<View>(R.id.more).performClick()
        view.findViewById<EditText>(R.id.comment).setText("letmælk")
        pickQuantity(view.findViewById(R.id.quantityCarousel), 2)
        add("Mælk")
        // New items go on top, and a quantity of 2 shows as the (2x) prefix.
        waitFor("Mælk added") { rows() == listOf("(2x) Mælk", "kaffe") }
        assertEquals("letmælk", stored().first().comment)
        // The input is cleared after an item is added.
        assertEquals("", input.text.toString())

        // an empty name adds nothing (what is typed next comes right after it)
        add("  ")
        add("Ost")
        waitFor("Ost added") { rows().firstOrNull() == "Ost" }
        assertEquals(listOf("Ost", "Mælk", "kaffe"), stored().map { it.description })
    }

    @Test
    fun personalSuggestionsMostUsedFirstLeavingOutWhatIsOnTheList() {
        openPlan()
        openAddItem()
        // Adding Brød twice makes it the most used, ahead of Æbler with one use.
        listOf("Æbler", "Brød", "Brød", "Smør").forEachIndexed { i, name ->
            add(name)
            waitFor(name) { stored().size == i + 1 }
        }
        // The test expects clearing the list to keep the usage the personal suggestions are built
        // from.
        viewModel.deleteAllItemsFromActiveShoppinglist(true)
        waitFor("an empty list") { stored().isEmpty() }
        // Smør goes back on the list, so the suggestions below must leave it out.
        viewModel.addItemToActiveShoppinglist("Smør", "", 1)
        waitFor("Smør on the list") { stored().size == 1 }

        // The dialog is reopened so it builds its suggestions from the new list.
        dialog<AddItemDialog>().dismiss()
        openAddItem()
        waitFor("the personal suggestions") { shown() == listOf("Brød", "Æbler") }
        input.setText("b")
        // With a prefix, personal matches come first and the server's follow; only the first two
        // are checked.
        waitFor("personal then server suggestions") { shown().take(2) == listOf("Brød", "brød") }
    }
}
