/*
 * Confirms removing all items, and only the positive button calls
 * deleteAllItemsFromActiveShoppinglist with true.
 */
package com.zentetia.android.ibex.plan.dialog

import androidx.appcompat.app.AlertDialog
import com.garneLor.garneLor.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeleteItemsDialog: Hilt_DeleteItemsDialog() {

    override fun setupBuilder(builder: AlertDialog.Builder) {
        builder.setTitle(R.string.remove_all_items_question)
        builder.setPositiveButton(R.string.remove) { _,_ ->
            shoppinglistViewModel.deleteAllItemsFromActiveShoppinglist(true)
        }
        // Cancel has no listener, so it just closes the dialog.
        builder.setNeutralButton(R.string.cancel, null)
        builder.setCancelable(true)
    }

}
