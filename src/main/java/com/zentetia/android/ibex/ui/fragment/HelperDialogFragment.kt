/*
 * Base for dialog fragments that run in one of three modes: shown as their own dialog
 * (showsDialog), nested in another dialog's child stack (isPartOfADialog), or as a plain
 * navigation destination. closeFragment and the toolbar inset both pick their behaviour from that
 * mode. Requests tagged with requestTag are cancelled in onDestroy. For that reason, sdk must be
 * assigned before the fragment is destroyed.
 */
package com.zentetia.android.ibex.ui.fragment

import android.app.Dialog
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.controllers.ControllerDialogFragment
import com.norvera.android.sdk.NorveRa

open class HelperDialogFragment : ControllerDialogFragment() {

    companion object {}

    /**
     * If sdk is unassigned when onDestroy runs, accessing this lateinit property throws.
     */
    lateinit var sdk: NorveRa
    /**
     * The caller sets this flag when the fragment is placed in another dialog fragment's child
     * fragment manager.
     */
    var isPartOfADialog = false

    /**
     * Each instance gets its own object, so the tag is unique per fragment.
     */
    private val requestTag = Any()

    fun isInADialog(): Boolean = showsDialog.or(isPartOfADialog)

    fun isRootDialog(): Boolean = showsDialog

    override fun onDestroy() {
        sdk.internalCancelAllV2Requests(requestTag)
        super.onDestroy()
    }

    override fun show(fragmentManager: FragmentManager, tag: String?) {
        // A commit after the state is saved would throw, so in that case the show request is
        // dropped silently.
        if (fragmentManager.isStateSaved) {
            return
        }
        super.show(fragmentManager, tag)
    }

    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: IllegalStateException) {
            dismissAllowingStateLoss()
        }
    }

    open fun closeFragment() {
        // The root dialog check comes first. A fragment that shows its own dialog is dismissed
        // even if isPartOfADialog is also set.
        if (isRootDialog()) {
            dismiss()
        } else if (isPartOfADialog) {
            parentFragmentManager.popBackStack()
        } else {
            findNavController().navigateUp()
        }
    }

    open fun setupToolbarWithCloseButton(view: View, title: String) {
        // A top inset is applied only in navigation mode, when the toolbar sits under the system
        // bars.
        internalToolbarCloseBtn(view, title, !showsDialog && !isPartOfADialog) {
            closeFragment()
        }
    }

    fun setVerticalWindowInsetListener(rootView: View) {
        internalVerticalInsetListener(rootView)
    }

    fun navigateSafe(direction: NavDirections, destinationId: Int) {
        internalNavigateSafe(direction, destinationId, this)
    }

    fun setupWindowPct80() {
        // Adapt dialog width and height, only, if this fragment is shown as a dialog.
        if (!showsDialog) {
            return
        }
        requireDialog().window?.let { window ->
            window.setBackgroundDrawableResource(R.color.transparent)
            window.attributes = window.attributes.apply {
                // For example, a 1080x2400 screen gives an 864x1920 window centred on the screen.
                width = (resources.displayMetrics.widthPixels * 0.8).toInt()
                height = (resources.displayMetrics.heightPixels * 0.8).toInt()
                gravity = Gravity.CENTER
            }
        }
    }

    /**
     * Creates a dialog whose back press pops the child back stack, or closes this fragment when the child back
     * stack is empty. The optional callback is invoked when the child back stack becomes empty.
     */
    fun createRootDialog(onBacksStackChange: (() -> Unit)?): Dialog {
        if (onBacksStackChange != null) {
            // A new listener is added on every call. The callback fires each time the child back
            // stack becomes empty.
            childFragmentManager.addOnBackStackChangedListener {
                if (childFragmentManager.backStackEntryCount == 0) {
                    onBacksStackChange()
                }
            }
        }
        return object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                // Back first pops nested child fragments, and closes this fragment only when none
                // remain.
                if (childFragmentManager.backStackEntryCount > 0) {
                    childFragmentManager.popBackStack()
                } else {
                    closeFragment()
                }
            }
        }
    }
}
