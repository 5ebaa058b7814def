/*
 * These are the enabled and disabled states that AddItemViewModel exposes for the add button.
 */
package com.zentetia.android.ibex.ui.shoppinglist.dialog.additem

enum class AddButtonState {
    Active,
    Inactive
}
