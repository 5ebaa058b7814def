package com.zentetia.android.ibex.database.shoppinglist

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A word the user added to a shopping list, with how often it was added. Feeds the local
 * suggestions of the add-item dialog.
 */
@Entity(tableName = "shoppinglist_suggestion_table")
data class ShoppinglistSuggestion(
    @PrimaryKey val word: String,
    @ColumnInfo var frequency: Int = 1
)
