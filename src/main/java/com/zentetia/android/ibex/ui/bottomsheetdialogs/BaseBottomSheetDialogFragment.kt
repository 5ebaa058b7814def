/*
 * A base bottom sheet that subclasses fill with text rows. It reads an optional request key from
 * the arguments. When the dialog is shown, it applies the behaviour hook, which expands the sheet
 * by default. It inflates a shared row container and narrows the window on tablets each time the
 * fragment starts. createRow builds clickable rows that can close the sheet shortly after a tap.
 */
package com.zentetia.android.ibex.ui.bottomsheetdialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.garneLor.garneLor.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zentetia.android.ibex.databinding.BottomSheetRowBinding
import com.norvera.android.utils.DeviceUtils

/**
 * A base class BottomSheetDialog.
 */
open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView, so subclasses must not touch it before the view is created or the
     * lateinit access throws.
     */
    lateinit var baseLayout: BottomSheetRowBinding

    /**
     * Null when the fragment has no arguments or no string under REQUEST_KEY. It can only be
     * written inside this class.
     */
    var requestKey: String? = null
        private set

    companion object {
        const val REQUEST_KEY = "request_key"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            requestKey = it.getString(REQUEST_KEY)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet's FrameLayout is looked up when the dialog is shown. If it is not found,
        // setBottomSheetBehaviour is not called at all.
        dialog.setOnShowListener {
            val d = it as BottomSheetDialog
            d.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let {
                BottomSheetBehavior.from(it).apply { setBottomSheetBehaviour(this) }
            }
        }
        return dialog
    }

    /**
     * Override this function to change the [BottomSheetBehavior]
     *
     * By default, the BottomSheet is expanded.
     */
    open fun setBottomSheetBehaviour(behavior: BottomSheetBehavior<FrameLayout>) {
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        baseLayout = BottomSheetRowBinding.inflate(inflater, container, false)
        return baseLayout.root
    }

    override fun onStart() {
        super.onStart()
        setDialogWidth()
    }

    /**
     * Used to set the width for the bottom sheet on tablets
     */
    private fun setDialogWidth() {
        val context = requireContext()

        if (DeviceUtils.isTablet(context)) {
            val value = TypedValue()
            // Passing true resolves references so the dimen can be read as a float ratio. For
            // example, 0.6 on a 1600 px wide display gives a 960 px window.
            resources.getValue(R.dimen.shoppinglist_width_constraint_percent, value, true)
            val widthRatio = value.float

            requireDialog().window?.let {
                // Makes the window background transparent so that only the sheet itself shows at
                // the reduced width.
                it.setBackgroundDrawableResource(R.color.transparent)

                // Get existing layout params for the window
                val params = it.attributes

                params.width = (resources.displayMetrics.widthPixels * widthRatio).toInt()

                // Apply the changed params so the window takes on the new width
                it.attributes = params
            }
        }
    }

    // ---------------------------------------------------------------
    //
    //  Row creators
    //
    // ---------------------------------------------------------------

    fun <T> createRow(context: Context, textStr: String, meta: T, dismiss: Boolean = true, clickListener: (meta: T) -> Unit): TextView {
        val tv = TextView(context)
        tv.text = textStr
        tv.minHeight = tv.resources.getDimensionPixelSize(R.dimen.unit_dialog_min_height)
        tv.setPadding(tv.resources.getDimensionPixelSize(R.dimen.unit_dialog_start_padding), 0, 0, 0)
        tv.gravity = Gravity.CENTER_VERTICAL
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.resources.getDimension(R.dimen.text_large))
        tv.isClickable = true
        val outValue = TypedValue()
        val theme = context.theme
        theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        tv.background = ResourcesCompat.getDrawable(tv.resources, outValue.resourceId, theme)
        // The callback runs first. When dismiss is true, the dialog is closed 150 ms later on the
        // main thread. The safe call on dialog skips the close if the fragment no longer has one.
        tv.setOnClickListener {
            clickListener(meta)
            if (dismiss) {
                Handler(Looper.getMainLooper()).postDelayed({
                    dialog?.dismiss()
                }, 150)
            }
        }
        return tv
    }

    /**
     * All sheets derived from this class use the CustomBottomSheetDialog style unless a subclass
     * overrides this.
     */
    override fun getTheme() = R.style.CustomBottomSheetDialog

}
