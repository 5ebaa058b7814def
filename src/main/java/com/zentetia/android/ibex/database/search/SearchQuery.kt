package com.zentetia.android.ibex.database.search

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Entity class to store user search history strings with a usage count.
 */
@Entity(tableName = "search_query_table")
data class SearchQuery(
    @PrimaryKey val query: String,
    @ColumnInfo val count: Int = 1
)
