/*
 * Presents a bottom sheet that lists mass or volume units and reports the tapped unit back through
 * the fragment result API. A factory stores a request key and a UnitDialogType in the arguments.
 * onCreate reads the type, and onCreateView uses it to pick the title, the string array of rows
 * and the mapping from row index to UnitDialogOptions. Each tap or cancel posts a bundle under
 * "bottomSheetDialogResult" to requestKey, and getSelectedQuantityUnit turns that bundle back into
 * a QuantityUnit or null.
 */
package com.zentetia.android.ibex.search

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.model.QuantityUnit
import com.zentetia.android.ibex.ui.bottomsheetdialogs.BaseBottomSheetDialogFragment

class UnitDialog : BaseBottomSheetDialogFragment() {

    companion object {

        fun newInstanceForMassUnits(requestKey: String) = UnitDialog().apply {
            arguments = Bundle().apply {
                putString("request_key", requestKey)
                // The mode is stored as a Parcelable under "dialog_mode" and read back in
                // onCreate.
                putParcelable("dialog_mode", UnitDialogType.Mass)
            }
        }

        fun newInstanceForVolumeUnits(requestKey: String) = UnitDialog().apply {
            arguments = Bundle().apply {
                putString("request_key", requestKey)
                putParcelable("dialog_mode", UnitDialogType.Volume)
            }
        }

        /**
         * Reads the option posted by a row tap or by onCancel; a missing entry counts as Cancel,
         * and Cancel maps to null, so the caller gets no unit.
         */
        fun getSelectedQuantityUnit(bundle: Bundle) =
            when (
                bundle.getParcelable<UnitDialogOptions>("bottomSheetDialogResult")
                    ?: UnitDialogOptions.Cancel
            ) {
                UnitDialogOptions.Kilogram -> QuantityUnit.Kilogram
                UnitDialogOptions.Gram -> QuantityUnit.Gram
                UnitDialogOptions.Pound -> QuantityUnit.Pound
                UnitDialogOptions.Ounce -> QuantityUnit.Ounce
                UnitDialogOptions.Liter -> QuantityUnit.Liter
                UnitDialogOptions.Centiliter -> QuantityUnit.Centiliter
                UnitDialogOptions.Milliliter -> QuantityUnit.Milliliter
                UnitDialogOptions.ImpPint -> QuantityUnit.ImperialPint
                UnitDialogOptions.ImpFlOz -> QuantityUnit.ImperialFluidOunce
                UnitDialogOptions.Cancel -> null
            }
    }

    /**
     * Assigned in onCreate and read in onCreateView, so it must be set before the view is built.
     */
    private lateinit var unitDialogType: UnitDialogType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Arguments without a mode fall back to Volume.
            unitDialogType = it.getParcelable("dialog_mode")
                ?: UnitDialogType.Volume
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        baseLayout.title.text = when (unitDialogType) {
            UnitDialogType.Mass -> resources.getString(R.string.price_filter_title_mass)
            UnitDialogType.Volume -> resources.getString(R.string.price_filter_title_volume)
        }
        val listOfUnits = when (unitDialogType) {
            UnitDialogType.Mass -> resources.getStringArray(R.array.mass_units)
            UnitDialogType.Volume -> resources.getStringArray(R.array.volume_units)
        }
        // Row order must match the string arrays: mass rows 0 to 3 are kilogram, gram, pound and
        // ounce; volume rows 0 to 4 are liter, centiliter, milliliter, imperial pint and imperial
        // fluid ounce.
        listOfUnits.forEachIndexed { index, title ->
            baseLayout.root.addView(
                createRow(requireContext(), title, index) { rowIndex ->
                    val option = when (rowIndex) {
                        0 -> if (unitDialogType == UnitDialogType.Mass) UnitDialogOptions.Kilogram else UnitDialogOptions.Liter
                        1 -> if (unitDialogType == UnitDialogType.Mass) UnitDialogOptions.Gram else UnitDialogOptions.Centiliter
                        2 -> if (unitDialogType == UnitDialogType.Mass) UnitDialogOptions.Pound else UnitDialogOptions.Milliliter
                        3 -> if (unitDialogType == UnitDialogType.Mass) UnitDialogOptions.Ounce else UnitDialogOptions.ImpPint
                        // Index 4 maps to ImpFlOz in both modes and any higher index to Cancel;
                        // for example, a volume row at index 2 posts Milliliter.
                        4 -> UnitDialogOptions.ImpFlOz
                        else -> UnitDialogOptions.Cancel
                    }
                    // No result is posted when requestKey is null.
                    requestKey?.let {
                        setFragmentResult(it, bundleOf("bottomSheetDialogResult" to option))
                    }
                },
                baseLayout.root.childCount,
            )
        }
        return baseLayout.root
    }

    override fun onCancel(dialog: DialogInterface) {
        // Cancelling posts Cancel under the same key, which getSelectedQuantityUnit maps to null.
        requestKey?.let {
            setFragmentResult(it, bundleOf("bottomSheetDialogResult" to UnitDialogOptions.Cancel))
        }
    }
}
