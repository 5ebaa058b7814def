/*
 * Display data for a list: its name, item count, sharing state and owner.
 */
package com.zentetia.android.ibex.plan

data class ListUIData(
    var name: String,
    var itemCount: Int = 0,
    val isShared: Boolean = false,
    val isOwned: Boolean = true,
    val owner: String = ""
)
