/*
 * Saves a search through SaveSearchFragment and checks the outcome in three places: the summary
 * fields on screen, the offer agent on the server and the app's Room database, read directly with
 * SQLiteDatabase. text() returns null for a summary field that is not visible, so assertNull means
 * that filter row is hidden, not that it is empty. The first test saves straight from the results.
 * The second sets a price limit in FiltersFragment first and expects it in the summary and in the
 * agent's price_range.
 */
package com.zentetia.android.ibex

import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.search.SaveSearchFragment
import com.zentetia.android.ibex.ui.search.SearchFragment
import com.zentetia.android.ibex.ui.search.filters.FiltersFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Saving a search as an offer alert. */
@RunWith(RobolectricTestRunner::class)
class SearchSaveTest : SearchAppTest() {

    /**
     * Opens the Room file at the path named by R.string.room_db_file (flags 0 is read-write) and
     * returns column 0 of every row in cursor order; an empty table gives an empty list. Both the
     * cursor and the database are closed by use.
     */
    private fun roomRows(sql: String): List<String> =
        SQLiteDatabase.openDatabase(app.getDatabasePath(app.getString(R.string.room_db_file)).path, null, 0).use { db ->
            db.rawQuery(sql, null).use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
        }

    /**
     * Null for GONE and INVISIBLE alike, so a hidden row and a visible one with text are told
     * apart.
     */
    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).let { if (it.visibility == View.VISIBLE) it.text.toString() else null }

    @Test
    fun savingCreatesAnAlertOnTheServerAndInRoomAndLeavesTheHistory() {
        val search = openSearchTab()
        submit(search, "kaffe")
        results(search)
        resultOf(search)!!.requireView().findViewById<View>(R.id.search_save).performClick()
        val save = screenView<SaveSearchFragment>()
        assertEquals("kaffe", text(save, R.id.filter_query))
        // The place fills in later than the query, so the wait lasts until the location text is
        // non-empty.
        assertEquals("København", await("the place") { text(save, R.id.filter_location)?.takeIf { it.isNotEmpty() } })
        assertEquals("Valid and upcoming deals", text(save, R.id.filter_deals))
        assertNull(text(save, R.id.filter_price))
        assertNull(text(save, R.id.filter_stores))
        assertEquals(View.GONE, save.findViewById<View>(R.id.pause_alerts).visibility)
        save.findViewById<CompoundButton>(R.id.notify_switch).isChecked = true
        tap(save, "Save")

        // singleOrNull yields null for no agents and for more than one, so this waits for exactly
        // one.
        val agent = await("the agent on the server") { serverAgents()?.singleOrNull() }
        assertEquals("kaffe", agent.getString("term"))
        assertTrue(agent.getBoolean("is_push_notifications_enabled"))
        assertEquals(listOf(agent.getString("id")), await("the agent in Room") {
            roomRows("SELECT id FROM offer_agent_table").takeIf { it.isNotEmpty() }
        })
        // Saving must leave no entry in the search history table.
        assertEquals(emptyList<String>(), roomRows("SELECT query FROM search_query_table"))
        screenView<SearchFragment>()
        assertNull(resultOf(search))
        // After the save the search screen has no result fragment, and a "Saved" row is listed.
        listRow("Saved")
    }

    @Test
    fun filtersEditedBeforeSavingShowInTheSummaryAndAreSaved() {
        val search = openSearchTab()
        submit(search, "e")
        await("the results") { resultOf(search)?.view }.findViewById<View>(R.id.search_save).performClick()
        tap(screenView<SaveSearchFragment>(), "Edit")
        val filters = screenView<FiltersFragment>()
        // Drags the price seekbar's top from the right end to a sixth of its width; the test
        // expects this to give a maximum of 30.
        drag(filters.findViewById(R.id.price_range_seekbar), 1f, 1f / 6)
        // Choosing the mass unit makes the limit per kg: "/kg" in the summary and per_unit "kg" on
        // the server.
        filters.findViewById<View>(R.id.price_mass).performClick()
        tap(filters, "Apply")

        val save = screenView<SaveSearchFragment>()
        assertEquals("Less than DKK30.00/kg", text(save, R.id.filter_price))
        tap(save, "Save")
        val price = await("the agent on the server") { serverAgents()?.singleOrNull() }.getJSONObject("price_range")
        assertEquals(30, price.getInt("max"))
        assertEquals("kg", price.getString("per_unit"))
    }
}
