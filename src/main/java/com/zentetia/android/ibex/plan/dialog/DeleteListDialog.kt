/*
 * Confirmation whose title, message and positive label depend on an isOwner flag read from
 * arguments. The owner is asked to delete the list, and anyone else is asked to remove themselves.
 * onCreate sets the flag before onCreateDialog calls setupBuilder.
 */
package com.zentetia.android.ibex.plan.dialog

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.garneLor.garneLor.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeleteListDialog: Hilt_DeleteListDialog() {

    companion object {
        fun newInstance(isOwner: Boolean): DeleteListDialog {
            val dialog = DeleteListDialog()
            dialog.arguments = Bundle().apply {
                putBoolean("isOwner", isOwner)
            }
            return dialog
        }
    }

    /**
     * Stays true when the dialog has no arguments, for example when it is built with the
     * constructor.
     */
    private var isOwner = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.also {
            // getBoolean gives false if the bundle lacks the key.
            isOwner = it.getBoolean("isOwner")
        }
    }

    override fun setupBuilder(builder: AlertDialog.Builder) {

        builder.also {
            it.setTitle(if (isOwner) R.string.delete_the_list_question else R.string.remove_yourself_from_list_question)
            it.setMessage(if (isOwner) R.string.delete_the_list_desc else R.string.remove_yourself_from_list_desc)
            // Both wordings trigger the same view-model call, and only the labels differ.
            it.setPositiveButton(if (isOwner) R.string.delete else R.string.unfollow) { _,_ ->
                shoppinglistViewModel.deleteActiveShoppingList()
            }
            it.setNeutralButton(R.string.cancel, null)
            it.setCancelable(true)
        }
    }

}
