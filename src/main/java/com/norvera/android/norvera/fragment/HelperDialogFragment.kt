/*
 * DialogFragment base that ties network requests to its own lifetime through a private tag, which
 * onDestroy cancels. show and dismiss are guarded against state-loss exceptions. closeFragment
 * picks an exit based on whether the fragment shows as a dialog, is nested in one, or sits in a
 * nav graph, and the toolbar close button goes through it too. setupWindowPct80 only acts in
 * dialog mode, so call it once the dialog exists.
 */
package com.norvera.android.norvera.fragment

import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import com.garneLor.garneLor.R
import com.norvera.android.sdk.network.Request

open class HelperDialogFragment : DialogFragment() {

    var isPartOfADialog = false
    /**
     * A fresh object per instance, compared by identity, so cancelling touches only requests added
     * through this fragment.
     */
    private val requestTag = Any()

    fun addRequest(request: Request<*>?) {
        internalAddV2Request(request, requestTag)
    }

    override fun onDestroy() {
        internalCancelAllV2Requests(requestTag)
        super.onDestroy()
    }

    // Showing after the state is saved would throw, so it is skipped
    override fun show(fragmentManager: FragmentManager, tag: String?) {
        if (fragmentManager.isStateSaved) return
        super.show(fragmentManager, tag)
    }

    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: IllegalStateException) {
            // Fallback when a normal dismiss throws IllegalStateException.
            dismissAllowingStateLoss()
        }
    }

    fun navigateSafe(direction: NavDirections, @IdRes destinationFragment: Int) = internalNavigateSafe(direction, destinationFragment, this)

    open fun closeFragment() {

        // Order matters: a fragment in dialog mode is dismissed even if isPartOfADialog is also
        // set.
        when {
            showsDialog -> dismiss()
            isPartOfADialog -> parentFragmentManager.popBackStack()
            else -> NavHostFragment.findNavController(this).navigateUp()
        }

    }

    open fun setupToolbarWithCloseButton(view: View, title: String) {
        // The flag passed is true only when the fragment is neither in dialog mode nor nested in a
        // dialog.
        internalToolbarCloseBtn(view, title, !showsDialog && !isPartOfADialog, View.OnClickListener { closeFragment() })
    }

    fun setupWindowPct80() {
        if (showsDialog) {
            val dialog: Dialog = requireDialog()
            // Returns without changes if the dialog has no window.
            val window: Window = dialog.window ?: return
            window.setBackgroundDrawableResource(R.color.transparent)
            val layoutParams = window.attributes

            val widthPct = 0.8
            // A 1080 px wide screen gives a width of 864 px. The height below is computed the same
            // way.
            layoutParams.width = (resources.displayMetrics.widthPixels * widthPct).toInt()

            val heightPct = 0.8
            layoutParams.height = (resources.displayMetrics.heightPixels * heightPct).toInt()

            layoutParams.gravity = Gravity.CENTER
            window.attributes = layoutParams as WindowManager.LayoutParams
        }
    }

}
