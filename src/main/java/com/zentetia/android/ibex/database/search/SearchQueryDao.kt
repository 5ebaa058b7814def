package com.zentetia.android.ibex.database.search

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Data Access Object for local search query history.
 */
@Dao
interface SearchQueryDao {
    /**
     * Inserts a single history query.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(query: SearchQuery)

    /**
     * Inserts a list of history queries.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(queries: List<SearchQuery>)

    /**
     * Deletes a specific query from history by string value.
     */
    @Query("DELETE FROM search_query_table WHERE query=:query")
    fun deleteQuery(query: String)

    /**
     * Retrieves a specific search query and its frequency count.
     */
    @Query("SELECT * FROM search_query_table WHERE query=:query")
    fun findQuery(query: String): SearchQuery?

    /**
     * Clears all stored queries.
     */
    @Query("DELETE FROM search_query_table")
    fun deleteAll()

    /**
     * Retrieves all search history queries, wrapped in LiveData for observable tracking.
     */
    @Query("SELECT query FROM search_query_table")
    fun getAll(): LiveData<List<String>>
}
