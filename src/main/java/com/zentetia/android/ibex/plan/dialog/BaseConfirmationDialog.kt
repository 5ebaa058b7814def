/*
 * Builds an AlertDialog in onCreateDialog and hands the builder to setupBuilder, so subclasses add
 * title, message and buttons before create. The dialog is cancelled by a touch outside it.
 * Subclasses share the activity-scoped view model.
 */
package com.zentetia.android.ibex.plan.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.plan.ShoppinglistViewModel
import com.zentetia.android.ibex.ui.fragment.HelperDialogFragment

/**
 * Base confirmation dialog; subclasses fill in the alert builder in [setupBuilder].
 */
open class BaseConfirmationDialog: HelperDialogFragment() {

    /**
     * Activity scope gives these dialogs the same view model instance as the hosting activity.
     */
    protected val shoppinglistViewModel: ShoppinglistViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val b = AlertDialog.Builder(requireActivity(), R.style.AlertDialogStyle)
        // Must run before create, because builder changes made afterwards do not reach the created
        // dialog.
        setupBuilder(b)
        val dialog: AlertDialog = b.create()
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    open fun setupBuilder(builder: AlertDialog.Builder) {}
}
