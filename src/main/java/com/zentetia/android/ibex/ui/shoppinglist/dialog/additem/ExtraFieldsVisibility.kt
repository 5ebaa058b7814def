/*
 * Whether the add-item dialog's extra fields are shown; saved in Settings.
 */
package com.zentetia.android.ibex.ui.shoppinglist.dialog.additem

enum class ExtraFieldsVisibility {
    Visible,
    Gone
}
