package com.zentetia.android.ibex.database.shoppinglist

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Data Access Object for the local shopping list suggestions.
 */
@Dao
interface ShoppinglistSuggestionDao {
    /**
     * Inserts a suggestion, or replaces the stored one with the same word (its new frequency).
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(suggestion: ShoppinglistSuggestion)

    /**
     * Retrieves the stored suggestion for a word, or null.
     */
    @Query("SELECT * FROM shoppinglist_suggestion_table WHERE word = :word")
    fun findSuggestion(word: String): ShoppinglistSuggestion?

    /**
     * The most often added words, most frequent first. The add-item dialog shows at most 10.
     */
    @Query("SELECT word FROM shoppinglist_suggestion_table ORDER BY frequency DESC LIMIT 10")
    fun getMostFrequent(): List<String>

    /**
     * The most often added words that start with the given text (case-insensitive for ASCII),
     * most frequent first.
     */
    @Query("SELECT word FROM shoppinglist_suggestion_table WHERE word LIKE :start || '%' ORDER BY frequency DESC LIMIT 10")
    fun getStartingWith(start: String): List<String>

    /**
     * Clears all stored suggestions.
     */
    @Query("DELETE FROM shoppinglist_suggestion_table")
    fun deleteAll()
}
