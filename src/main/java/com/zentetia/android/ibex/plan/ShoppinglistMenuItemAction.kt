/*
 * Names the shopping list command a ShoppinglistMenuItem triggers.
 */
package com.zentetia.android.ibex.plan

enum class ShoppinglistMenuItemAction {
    RenameList,
    SwitchCheckmark,
    RemoveExpired,
    RemoveAll,
    DeleteList
}
