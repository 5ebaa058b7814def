package com.norvera.android.norvera.model

import com.norvera.android.norvera.model.QuantityUnit.*

val QuantityUnit.isMass: Boolean
    get() = when (this) {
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

/**
 * Any constant not listed here or in isMass, Piece included, is neither mass nor volume. New
 * constants must be added by hand.
 */
val QuantityUnit.isVolume: Boolean
    get() = when (this) {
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
 * This is a linear scan by symbol, and the first match wins. With no match it returns Piece, so an
 * unknown symbol looks the same as Piece.
 */
fun String.getQuantityUnitFromSymbol() : QuantityUnit {
    QuantityUnit.values().forEach {
        if (it.symbol == this) {
            return it
        }
    }
    return QuantityUnit.Piece
}
