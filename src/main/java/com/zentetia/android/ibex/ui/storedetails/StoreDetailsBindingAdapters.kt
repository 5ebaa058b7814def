/*
 * Data-binding adapters for the store details screen: one fills a seven-row weekly timetable from
 * the store's opening hours, one sizes the map frame as a fraction of screen height, and the rest
 * move views inside the parent ConstraintLayout by orientation. Each constraint adapter clones the
 * parent's current constraints, reconnects only its own view, then applies the set back, so
 * constraints set by earlier adapters survive. Map frame and address use portrait constraints
 * whenever the store has no opening hours. All these constraint targets are sibling ids that must
 * exist in the same parent.
 */
package com.zentetia.android.ibex.ui.storedetails

import android.content.res.Resources
import android.graphics.Paint
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.get
import androidx.databinding.BindingAdapter
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.databinding.StoreTimeTableItemBinding
import com.zentetia.android.ibex.model.TimeTableEntry
import com.zentetia.android.ibex.model.hasOpeningHours
import com.zentetia.android.ibex.model.getTimeTable
import com.zentetia.android.ibex.model.toFormattedString
import com.zentetia.android.ibex.utils.DeviceOrientation
import com.zentetia.android.ibex.utils.getSupportedLocale
import com.zentetia.android.ibex.utils.rangeTo
import com.norvera.android.sdk.model.Store
import java.time.LocalDate
import java.time.format.TextStyle
import kotlin.math.round

/**
 * Rows are rebound by index, not inflated, so the LinearLayout must already hold at least seven
 * timetable item children. A null store leaves the rows as they are; a store without opening hours
 * removes every row.
 */
@BindingAdapter("store")
fun setStoreTimetable(linearLayout: LinearLayout, store: Store?) {
    if (store == null)
        return
    if (!store.hasOpeningHours()) {
        linearLayout.removeAllViews()
        return
    }

    val timetable = store.getTimeTable()
    val today = LocalDate.now()
    // The loop reads only the first seven elements of this range, and row 0 takes the first one.
    val week = (today..today.plusDays(7))

    for (i in 0 until 7) {
        // The indexed get throws IndexOutOfBoundsException when the layout has fewer than i + 1
        // children, for example after the rows were removed above.
        val binding = StoreTimeTableItemBinding.bind(linearLayout[i])

        val day = week.elementAt(i).dayOfWeek
        binding.day.text = day.getDisplayName(TextStyle.FULL, getSupportedLocale())

        // Any day with no OpenTime entry, including a day missing from the map, shows the
        // localized closed text; otherwise the row reads opens, a dash, then closes.
        binding.hour.text = when (val time = timetable[day]) {
            is TimeTableEntry.OpenTime ->
                String.format("%s - %s", time.opens.toFormattedString(), time.closes.toFormattedString())

            else ->
                linearLayout.context.getString(R.string.closed)
        }

        // Underline today's entry
        if (i == 0) {
            // OR-ing keeps the paint flags already set on the TextView and only adds underline.
            binding.day.paintFlags = binding.day.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            binding.hour.paintFlags = binding.hour.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
    }
}

@BindingAdapter("heightPct")
fun setStoreMapHeightPct(layout: FrameLayout, pct: Float) {
    val layoutParam = layout.layoutParams
    // System resources give the display height, not the window height: with 2000 px and pct 0.35
    // the frame becomes 700 px, rounded to the nearest pixel.
    val height = Resources.getSystem().displayMetrics.heightPixels
    layoutParam.height = round(height * pct).toInt()

    // Assigning the params back is what makes the view request a new layout.
    layout.layoutParams = layoutParam
}

/**
 * Runs only when all three attributes are bound. A null store returns without touching the
 * constraints.
 */
@BindingAdapter("mapFrameConstraint", "currentOrientation", "store", requireAll = true)
fun setMapFrameConstraint(layout: FrameLayout, orientation: DeviceOrientation, store: Store?) {
    if (store == null)
        return

    // Throws ClassCastException when the frame's parent is not a ConstraintLayout.
    val parent = layout.parent as ConstraintLayout
    var targetOrientation = orientation
    // Without opening hours the portrait constraints are used whatever the device orientation is.
    if (!store.hasOpeningHours()) {
        targetOrientation = DeviceOrientation.Portrait
    }

    val set = ConstraintSet()
    set.clone(parent)

    // Any other orientation value leaves the cloned set unchanged, so applying it changes nothing.
    when (targetOrientation) {
        DeviceOrientation.Portrait -> {
            // Portrait pins both sides to the parent edges and caps the width; landscape spans
            // from the start guide to the space view and clears the cap.
            set.connect(layout.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            set.connect(layout.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            set.constrainMaxWidth(layout.id, layout.context.resources.getDimensionPixelSize(R.dimen.constraint_width_max))
        }

        DeviceOrientation.Landscape -> {
            set.connect(layout.id, ConstraintSet.END, R.id.space, ConstraintSet.START)
            set.connect(layout.id, ConstraintSet.START, R.id.vertical_guide_start, ConstraintSet.START)
            set.constrainMaxWidth(layout.id, ConstraintSet.UNSET)
        }
        else -> {}
    }

    set.applyTo(parent)
}

@BindingAdapter("addressConstraint", "currentOrientation", "store", requireAll = true)
fun setAddressConstraint(layout: LinearLayout, orientation: DeviceOrientation, store: Store?) {
    if (store == null)
        return

    val parent = layout.parent as ConstraintLayout
    var targetOrientation = orientation
    // Matches the map frame rule, so both views switch to portrait together when opening hours are
    // missing.
    if (!store.hasOpeningHours()) {
        targetOrientation = DeviceOrientation.Portrait
    }

    val set = ConstraintSet()
    set.clone(parent)

    when (targetOrientation) {
        DeviceOrientation.Portrait -> {
            // In portrait the address sits above the timetable; in landscape it ends at the space
            // view and sits above the catalog header.
            set.connect(layout.id, ConstraintSet.END, R.id.vertical_guide_end, ConstraintSet.END)

            set.connect(layout.id, ConstraintSet.BOTTOM, R.id.time_table, ConstraintSet.TOP)
            set.constrainMaxWidth(layout.id, layout.context.resources.getDimensionPixelSize(R.dimen.constraint_width_max))
        }

        DeviceOrientation.Landscape -> {
            set.connect(layout.id, ConstraintSet.END, R.id.space, ConstraintSet.START)

            set.connect(layout.id, ConstraintSet.BOTTOM, R.id.catalog_header, ConstraintSet.TOP)
            set.constrainMaxWidth(layout.id, ConstraintSet.UNSET)
        }
        else -> {}
    }

    set.applyTo(parent)
}

/**
 * Takes no store, so it follows the device orientation even when the timetable rows were removed.
 */
@BindingAdapter("timetableConstraint", "currentOrientation", requireAll = true)
fun setTimetableConstraint(layout: LinearLayout, orientation: DeviceOrientation) {
    val parent = layout.parent as ConstraintLayout
    val set = ConstraintSet()
    set.clone(parent)

    when (orientation) {
        DeviceOrientation.Portrait -> {
            set.connect(layout.id, ConstraintSet.START, R.id.vertical_guide_start, ConstraintSet.START)

            set.connect(layout.id, ConstraintSet.TOP, R.id.address_area, ConstraintSet.BOTTOM)
            set.connect(layout.id, ConstraintSet.BOTTOM, R.id.catalog_header, ConstraintSet.TOP)
            set.constrainMaxWidth(layout.id, layout.context.resources.getDimensionPixelSize(R.dimen.constraint_width_max))
        }

        DeviceOrientation.Landscape -> {
            // Landscape puts the timetable right of the space view and aligns its bottom with the
            // address area's bottom.
            set.connect(layout.id, ConstraintSet.START, R.id.space, ConstraintSet.END)

            set.connect(layout.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            set.connect(layout.id, ConstraintSet.BOTTOM, R.id.address_area, ConstraintSet.BOTTOM)
            set.constrainMaxWidth(layout.id, ConstraintSet.UNSET)
        }
        else -> {}
    }

    set.applyTo(parent)
}

@BindingAdapter("contentConstraint", "currentOrientation", requireAll = true)
fun setContentConstraint(layout: FrameLayout, orientation: DeviceOrientation) {
    val parent = layout.parent as ConstraintLayout
    val set = ConstraintSet()
    set.clone(parent)

    when (orientation) {
        DeviceOrientation.Portrait -> {
            // Content goes below the timetable in portrait and below the barrier in landscape,
            // with the width cap cleared there.
            set.connect(layout.id, ConstraintSet.TOP, R.id.time_table, ConstraintSet.BOTTOM)
            set.constrainMaxWidth(layout.id, layout.context.resources.getDimensionPixelSize(R.dimen.constraint_width_max))
        }

        DeviceOrientation.Landscape -> {
            set.connect(layout.id, ConstraintSet.TOP, R.id.barrier, ConstraintSet.BOTTOM)
            set.constrainMaxWidth(layout.id, ConstraintSet.UNSET)
        }
        else -> {}
    }

    set.applyTo(parent)
}
