/*
 * Checks the search entry on the Search tab: server suggestions in the box's dropdown, submitted
 * queries with their results, and the recent and saved list beneath. History is checked by opening
 * the app's Room database file directly and reading search_query_table. Saved searches are checked
 * by asking the server for the person's offer agents.
 */
package com.zentetia.android.ibex

import android.database.sqlite.SQLiteDatabase
import android.view.View
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.search.SaveSearchFragment
import com.zentetia.android.ibex.search.SavedSearchResultFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The search box, its suggestions and the list of recent and saved searches under it. */
@RunWith(RobolectricTestRunner::class)
class SearchEntryTest : SearchAppTest() {

    /**
     * Reads the table into a map of query to count; the sequence ends at the first moveToNext that
     * fails, and a repeated query would keep its last count.
     */
    private fun historyInRoom(): Map<String, Int> =
        SQLiteDatabase.openDatabase(app.getDatabasePath(app.getString(R.string.room_db_file)).path, null, 0).use { db ->
            db.rawQuery("SELECT query, count FROM search_query_table", null).use { c ->
                generateSequence { if (c.moveToNext()) c.getString(0) to c.getInt(1) else null }.toMap()
            }
        }

    @Test
    fun searchFromSuggestionsThenKeepDeleteSaveAndOpenSearches() {
        val search = openSearchTab()
        val box = input(search)
        box.requestFocus()
        box.setText("kaf")
        // Typing "kaf" is expected to bring two suggestions from the server; the adapter is polled
        // until it holds them.
        await("the server's suggestions") { box.adapter?.takeIf { it.count == 2 } }
        assertEquals("kaffe", box.adapter.getItem(0).let { (it as com.zentetia.android.ibex.search.NetworkSuggestion).suggestion })
        box.showDropDown()
        // Picking the first suggestion submits it as the query.
        shadowOf(app).latestListPopupWindow.performItemClick(0)
        assertEquals(listOf("Kaffe, formalet", "Kaffemaskine"), offers(results(search)))

        search.onBackPressed()
        submit(search, "mælk")
        results(search)
        search.onBackPressed()
        listRow("kaffe")
        listRow("mælk").findViewById<View>(R.id.itemDelete).performClick()
        // await needs a non-null value, so true means the row is gone and null keeps it waiting.
        await("mælk gone from the list") { if (row(searchList(), "mælk") == null) true else null }
        // Deleting also removes the row from the database; kaffe remains with one search.
        assertEquals(mapOf("kaffe" to 1), historyInRoom())

        listRow("kaffe").findViewById<View>(R.id.search_item_button).performClick()
        tap(screenView<SaveSearchFragment>(), "Save")
        listRow("Saved")
        // The saved search becomes the only offer agent on the server, with the query as its term.
        assertEquals("kaffe", await("the agent on the server") { serverAgents()?.singleOrNull() }.getString("term"))
        listRow("kaffe").findViewById<View>(R.id.itemLayout).performClick()
        screenView<SavedSearchResultFragment>()
        assertEquals(listOf("Kaffe, formalet", "Kaffemaskine"), offers(results(screen!!)))
    }

    @Test
    fun aRepeatedQueryIsOneEntryCountedTwice() {
        val search = openSearchTab()
        repeat(2) {
            submit(search, "mælk")
            results(search)
            search.onBackPressed()
        }
        listRow("mælk")
        // Two submits of the same query leave one row with a count of 2; the count is awaited,
        // because the database write lands later.
        assertEquals(mapOf("mælk" to 2), await("the count") { historyInRoom().takeIf { it["mælk"] == 2 } })
    }

    @Test
    fun aBlankQueryShowsNothingAndIsNotKept() {
        val search = openSearchTab()
        submit(search, "   ")
        // A blank query opens no results, and, as the next check shows, adds no history.
        assertNull(resultOf(search))
        submit(search, "mælk")
        results(search)
        assertEquals(mapOf("mælk" to 1), await("the history") { historyInRoom().takeIf { it.isNotEmpty() } })
    }
}
