package com.zentetia.android.ibex.model;

/**
 * The unit an offer's quantity is given in, and the unit a price filter asks for.
 * <ul>
 * <li>{@code unit}: the API value (v4 {@code unit_symbol}, the price range's unit); QuantityUnitAdapter
 * reads and writes it. The imperial volume codes are the ones the older unit dialog used.</li>
 * <li>{@code symbol}: the short text shown after a price, e.g. "/kg", and the v2 quantity unit symbol.
 * Every symbol is unique, so getQuantityUnitFromSymbol finds the unit it came from.</li>
 * <li>{@code pricePerUnit}: the unit a price per unit is given in: kilogram for masses, liter for
 * volumes, piece otherwise; {@code pricePerUnitScalingFactor} is how many of those one of this
 * unit is (gram: 0.001).</li>
 * </ul>
 * The mass and volume groups are kept in QuantityUnit.kt (isMass, isVolume).
 */
public enum QuantityUnit {
    Piece("pcs", "pcs", 1.0),

    Microgram("ug", "µg", 0.000000001),
    Milligram("mg", "mg", 0.000001),
    Centigram("cg", "cg", 0.00001),
    Decigram("dg", "dg", 0.0001),
    Gram("g", "g", 0.001),
    Kilogram("kg", "kg", 1.0),
    Tonne("t", "t", 1000.0),
    UsTon("us_ton", "US ton", 907.18474),
    ImperialTon("imp_ton", "ton", 1016.0469088),
    Stone("st", "st", 6.35029318),
    Pound("lb", "lb", 0.45359237),
    Ounce("oz", "oz", 0.028349523125),

    Milliliter("ml", "ml", 0.001),
    Centiliter("cl", "cl", 0.01),
    Deciliter("dl", "dl", 0.1),
    Liter("l", "l", 1.0),
    Kiloliter("kl", "kl", 1000.0),
    Megaliter("Ml", "Ml", 1000000.0),
    CubicMeter("m3", "m³", 1000.0),
    UsTeaspoon("us_tsp", "US tsp", 0.00492892159375),
    UsTablespoon("us_tbsp", "US tbsp", 0.01478676478125),
    UsFluidOunce("us_fl_oz", "US fl oz", 0.0295735295625),
    UsCup("us_cup", "US cup", 0.2365882365),
    UsPint("us_pt", "US pt", 0.473176473),
    UsQuart("us_qt", "US qt", 0.946352946),
    UsGallon("us_gal", "US gal", 3.785411784),
    ImperialTeaspoon("imp_tsp", "tsp", 0.00591938802083),
    ImperialTablespoon("imp_tbsp", "tbsp", 0.0177581640625),
    ImperialFluidOunce("imp_fl_oz", "fl oz", 0.0284130625),
    ImperialPint("imp_pt", "pt", 0.56826125),
    ImperialQuart("imp_qt", "qt", 1.1365225),
    ImperialGallon("imp_gal", "gal", 4.54609),
    CubicInch("in3", "in³", 0.016387064),
    CubicFoot("ft3", "ft³", 28.316846592);

    private final String unit;
    private final String symbol;
    private final double pricePerUnitScalingFactor;

    QuantityUnit(String unit, String symbol, double pricePerUnitScalingFactor) {
        this.unit = unit;
        this.symbol = symbol;
        this.pricePerUnitScalingFactor = pricePerUnitScalingFactor;
    }

    public String getUnit() {
        return unit;
    }

    public String getSymbol() {
        return symbol;
    }

    public QuantityUnit getPricePerUnit() {
        if (QuantityUnitKt.isMass(this)) {
            return Kilogram;
        }
        if (QuantityUnitKt.isVolume(this)) {
            return Liter;
        }
        return Piece;
    }

    public double getPricePerUnitScalingFactor() {
        return pricePerUnitScalingFactor;
    }
}
