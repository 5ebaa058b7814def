package com.zentetia.android.ibex.database.search

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Data Access Object for saved offer search agents.
 */
@Dao
interface OfferAgentDao {
    /**
     * Retrieves all saved offer agent JSON strings as a list of strings, wrapped in LiveData for observability.
     */
    @Query("SELECT offerAgent FROM offer_agent_table")
    fun getAll(): LiveData<List<String>>

    /**
     * Clears all saved offer agents and inserts a fresh set.
     */
    fun updateData(agents: List<OfferAgentEntry>) {
        // Deleting first removes agents that are missing from the new list, because REPLACE in
        // insertAll only overwrites rows whose id matches. An empty list leaves the table empty.
        this.deleteAll()
        this.insertAll(agents)
    }

    /**
     * Inserts a single offer search agent.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entry: OfferAgentEntry)

    /**
     * Inserts a list of offer search agents.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(agents: List<OfferAgentEntry>)

    /**
     * Deletes a specific offer search agent by its unique identifier.
     */
    @Query("DELETE FROM offer_agent_table WHERE id = :id")
    fun deleteAgent(id: String)

    /**
     * Deletes all saved offer search agents from the cache.
     */
    @Query("DELETE FROM offer_agent_table")
    fun deleteAll()
}
