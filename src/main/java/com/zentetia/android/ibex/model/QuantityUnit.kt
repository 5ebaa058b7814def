/*
 * Sorts QuantityUnit values into mass and volume, finds a unit by its symbol, and builds a
 * per-unit price label from a string resource.
 */
package com.zentetia.android.ibex.model

import android.content.res.Resources
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.model.QuantityUnit.*

fun QuantityUnit.isMass(): Boolean = when (this) {
        // Units found in neither this list nor isVolume, such as Piece, count as neither mass nor
        // volume.
        Microgram,
        Milligram,
        Centigram,
        Decigram,
        Gram,
        Kilogram,
        Tonne,
        UsTon,
        ImperialTon,
        Stone,
        Pound,
        Ounce -> true
        else -> false
    }

fun QuantityUnit.isVolume(): Boolean = when (this) {
        Milliliter,
        Centiliter,
        Deciliter,
        Liter,
        Kiloliter,
        Megaliter,
        CubicMeter,
        UsTeaspoon,
        UsTablespoon,
        UsFluidOunce,
        UsCup,
        UsPint,
        UsQuart,
        UsGallon,
        ImperialTeaspoon,
        ImperialTablespoon,
        ImperialFluidOunce,
        ImperialPint,
        ImperialQuart,
        ImperialGallon,
        CubicInch,
        CubicFoot -> true
        else -> false
    }

/**
 * Matches on symbol rather than unit and returns the first matching constant, or Piece when none
 * matches, so a Piece result may also mean no match.
 */
fun String.getQuantityUnitFromSymbol() : QuantityUnit {
    QuantityUnit.values().forEach {
        if (it.symbol == this) {
            return it
        }
    }
    return QuantityUnit.Piece
}

/**
 * The value followed by "/<unit symbol>", e.g. "10,00 kr./kg", or "/kg" for an empty value. Without a
 * unit (a total price) the value is returned as it is.
 */
fun withUnit(value: String, unit: QuantityUnit?, res: Resources): String {
    if (unit == null) {
        return value
    }
    // The symbol fills the resource's format argument, so the slash text comes from the string
    // resource.
    return value + res.getString(R.string.price_filter_per_unit_slash, unit.symbol)
}
