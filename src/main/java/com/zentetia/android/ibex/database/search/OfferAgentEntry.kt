package com.zentetia.android.ibex.database.search

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zentetia.android.ibex.network.encodeToJson
import com.zentetia.android.ibex.network.models.OfferAgent

/**
 * Entity model for saving and persisting agent search parameters locally as JSON.
 */
@Entity(tableName = "offer_agent_table")
data class OfferAgentEntry (
    @PrimaryKey val id : String,
    @ColumnInfo val offerAgent : String
) {
    /**
     * Converts and saves a remote [OfferAgent] into a JSON-backed local search entry.
     */
    constructor(offerAgent: OfferAgent) : this (
        offerAgent.id,
        encodeToJson(OfferAgent::class.java, offerAgent)
    )
}
