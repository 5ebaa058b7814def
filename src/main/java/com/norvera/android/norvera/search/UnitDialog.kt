/*
 * Shows a bottom sheet that lists mass or volume units. The list type is read in onCreate from
 * arguments set by the companion factories. onCreateView builds one clickable TextView per option,
 * tagged from a parallel tag array. On a click, the tag is mapped to a QuantityUnit and posted to
 * the activity-scoped SearchViewModel, so the host activity's observers receive it, and the sheet
 * closes 150 ms later.
 */
package com.norvera.android.norvera.search

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import com.garneLor.garneLor.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvera.android.norvera.databinding.SearchUnitDialogBinding
import com.norvera.android.norvera.model.QuantityUnit

class UnitDialog : BottomSheetDialogFragment() {

    enum class UnitType { Mass , Volume}
    private val searchViewModel: SearchViewModel by activityViewModels()

    /**
     * Set only in onCreate when arguments exist, so the dialog must be built through a companion
     * factory before onCreateView reads it.
     */
    private lateinit var unitType: UnitType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key falls back to Volume; valueOf throws IllegalArgumentException for a
            // name not in UnitType.
            unitType = UnitType.valueOf(it.getString(ARG_DIALOG_MODE, UnitType.Volume.name))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = SearchUnitDialogBinding.inflate(inflater, container, false)
        binding.title.text = when(unitType){
            UnitType.Mass -> resources.getString(R.string.price_filter_title_mass)
            UnitType.Volume -> resources.getString(R.string.price_filter_title_volume)
        }
        val options: Array<String> = when(unitType){
            UnitType.Mass -> resources.getStringArray(R.array.mass_units)
            UnitType.Volume -> resources.getStringArray(R.array.volume_units)
        }
        // tags[i] is read with indices of options, so the tag array must hold at least as many
        // entries as the option array.
        val tags: Array<String> = when(unitType){
            UnitType.Mass -> resources.getStringArray(R.array.mass_unit_tags)
            UnitType.Volume -> resources.getStringArray(R.array.volume_unit_tags)
        }
        for (i in options.indices){
            val option = options[i]
            val textView = TextView(requireContext())
            textView.text = option

            textView.minHeight = resources.getDimensionPixelSize(R.dimen.unit_dialog_min_height)
            textView.setPadding(resources.getDimensionPixelSize(R.dimen.unit_dialog_start_padding),0,0,0)
            textView.gravity= Gravity.CENTER_VERTICAL
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,resources.getDimension(R.dimen.text_large))
            textView.isClickable = true

            // Resolves the theme's selectableItemBackground to a resource id so each row gets the
            // theme's touch feedback drawable.
            val outValue = TypedValue()
            val context = requireContext()
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
            val backgroundId =  outValue.resourceId

            textView.background = ResourcesCompat.getDrawable(resources,backgroundId,context.theme)
            textView.tag = tags[i]
            // The choice is posted first, then dismissal is scheduled 150 ms later on the main
            // looper; dialog?. skips it if no dialog exists then.
            textView.setOnClickListener {
                searchViewModel.setSelectedChoice(extractChoice(it.tag))
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(Runnable { dialog?.dismiss() },150)
            }
            // Adding at childCount appends, so rows follow the views already in the root, in array
            // order.
            binding.root.addView(textView,binding.root.childCount)
        }
        return binding.root
    }

    /**
     * Maps a tag string to its QuantityUnit, for example "imp_fl_oz" to ImperialFluidOunce. Any
     * other string, or a tag that is not a String, yields null, and the click handler still posts
     * that null.
     */
    private fun extractChoice(choice: Any?) : QuantityUnit? {
        return when(choice){
            is String ->
                when (choice) {
                    "kg" -> QuantityUnit.Kilogram
                    "g" -> QuantityUnit.Gram
                    "lb" -> QuantityUnit.Pound
                    "oz" -> QuantityUnit.Ounce
                    "l" -> QuantityUnit.Liter
                    "cl" -> QuantityUnit.Centiliter
                    "ml" -> QuantityUnit.Milliliter
                    "imp_pt" -> QuantityUnit.ImperialPint
                    "imp_fl_oz" -> QuantityUnit.ImperialFluidOunce
                    else -> { null
                    }
                }
            else -> null
        }
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    /**
     * Each factory stores its UnitType name under ARG_DIALOG_MODE, which onCreate turns back into
     * the enum with valueOf.
     */
    companion object {
        private const val ARG_DIALOG_MODE = "dialog_mode"
        fun newInstanceForMassUnits(): UnitDialog {
            return UnitDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_DIALOG_MODE, UnitType.Mass.name)
                }
            }
        }

        fun newInstanceForVolumeUnits(): UnitDialog {
            return UnitDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_DIALOG_MODE, UnitType.Volume.name)
                }
            }
        }
    }
}
