/*
 * Turns an offer's pricing and quantity into display strings: the price, the saving against a
 * pre-price, a quantity such as "6x330 ml" and a price per SI unit. The constructor reads quantity
 * and pricing from the offer once, and each text getter is paired with a has-check. getQuantity,
 * getUnitPrice, getSavings and getQuantityAndUnitPrice run their checks themselves and return null
 * when these fail, but getPrice does not, so callers consult hasPrice first. Labels and templates
 * come from the context's string resources, and numbers and money are formatted with
 * default-locale NumberFormat instances.
 */
package com.zentetia.android.ibex.utils;

import android.content.Context;

import com.garneLor.garneLor.R;
import com.zentetia.android.ibex.model.QuantityUnit;
import com.norvera.android.sdk.model.Offer;
import com.norvera.android.sdk.model.Pieces;
import com.norvera.android.sdk.model.Pricing;
import com.norvera.android.sdk.model.Quantity;
import com.norvera.android.sdk.model.Size;
import com.norvera.android.sdk.model.Unit;

import java.text.NumberFormat;
import java.util.Currency;

/**
 * Formats an Offer's price, savings, quantity and unit price for display.
 */
public class OfferFormatter {

    /** Server piece string */
    public static final String SERVER_PCS = QuantityUnit.Piece.getSymbol();
    /** Logging tag */
    public static final String TAG = OfferFormatter.class.getSimpleName();

    /**
     * Read once in the constructor; hasQuantity dereferences it, its size and its pieces without
     * null checks, so every quantity method assumes the offer carries all three.
     */
    private final Quantity mQuantity;
    /**
     * Null when the offer has no price; the price, savings and unit-price text all depend on it
     * being present.
     */
    private final Pricing mPricing;
    /**
     * Used only to look up string resources: the savings template, the localized pieces label and
     * the minimum prefix.
     */
    private final Context mContext;

    /**
     * The offer itself is not kept; later changes to it are seen only through the quantity and
     * pricing objects read here.
     */
    public OfferFormatter(Context ctx, Offer offer) {
        this.mContext = ctx;
        this.mQuantity = offer.getQuantity();
        this.mPricing = offer.getPricing();
    }

    public boolean hasPrice() {
        return mPricing != null;
    }

    public boolean hasPrePrice() {
        return hasPrice() && mPricing.getPrePrice() != null;
    }

    /**
     * Does this Offer carry enough quantity information to be shown?
     * <p>Requires a valid Unit object. A single piece (pieces 1-1, size 1-1) with the
     * piece unit is not considered meaningful.</p>
     */
    public boolean hasQuantity() {

        final Size size = mQuantity.getSize();
        final Pieces pieces = mQuantity.getPieces();
        final Unit unit = mQuantity.getUnit();

        // Use API unit value if valid SI value
        final String unitSymbol = unit != null && unit.getSi() != null ? unit.getSi().getSymbol() : "";
        // The piece symbol is compared with the SI symbol, so exactly one item (pieces 1-1, size
        // 1-1) counted in pieces is rejected, while 1-1 of another unit, e.g. 1 kg, still counts.
        final Boolean isServerSendingPcsSymbol = SERVER_PCS.equals(unitSymbol);
        final Boolean isNondivisibleItem = pieces.getFrom() == 1 && pieces.getTo() == 1
                && size.getFrom() == 1 && size.getTo() == 1;
        // A missing unit means no quantity, whatever the counts say.
        return unit != null && !(isServerSendingPcsSymbol && isNondivisibleItem);
    }

    public boolean hasUnitPrice() {
        // The SI part of the unit is also required, because getUnitPrice takes both its symbol and
        // its conversion factor from it.
        return hasPrice() && hasQuantity() && mQuantity.getUnit().getSi() != null;
    }

    public String getPrice() {
        // Requires hasPrice(); mPricing is dereferenced without a check here.
        return getCurrencyString(mPricing.getCurrency(), mPricing.getPrice());
    }

    /**
     * Compare the pre-price and price to build the savings text
     * <ul><b>Saved at least 20% off pre-price?</b>
     * <li>If so, show as a percentage
     * <li>Otherwise show formatted price value
     * @return a one-line string formatted to show saving info
     * */
    public String getSavings() {
        if (hasPrice() && hasPrePrice()) {
            // Example: pre-price 10 and price 7 save 3, a share of 0.3, so the percentage branch
            // shows "30%"; pre-price 10 and price 9 save 1, a share of 0.1, so the saving is shown
            // as money.
            final Double savedAmount = mPricing.getPrePrice() - mPricing.getPrice();
            final Double savedPercent = savedAmount / mPricing.getPrePrice();
            final String prePrice = getCurrencyString(mPricing.getCurrency(), mPricing.getPrePrice());

            // Both branches fill the same template with the formatted pre-price first and the
            // saving second; only the form of the saving differs.
            if (savedPercent < 0.2) {
                return mContext.getString(
                        R.string.offer_price_with_pre_price,
                        prePrice,
                        getCurrencyString(mPricing.getCurrency(), savedAmount)
                );
            } else {
                return mContext.getString(
                        R.string.offer_price_with_pre_price,
                        prePrice,
                        Math.round(savedPercent * 100) + "%");
            }
        }
        // Without a pre-price there is no saving to show.
        return null;
    }

    public boolean hasQuantityAndUnitPrice() {
        // Same as hasQuantity: the combined string is non-null whenever a quantity exists, and the
        // unit price is appended only if one is available.
        return hasQuantity();
    }

    /**
     * @return the quantity, followed by the unit price when one is available
     */
    public String getQuantityAndUnitPrice() {
        String popup = null;
        if (hasQuantity()) {
            if (hasUnitPrice()) {
                // The two parts are joined by a spaced katakana middle dot (U+30FB).
                popup = String.format("%s \u30fb %s", getQuantity(), getUnitPrice());
            } else {
                popup = getQuantity();
            }
        }
        return popup;
    }

    /**
     * Builds a display string from the offer's pieces, size and unit.
     */
    public String getQuantity() {
        if (hasQuantity()) {

            // size
            final double sizeFrom = mQuantity.getSize().getFrom();
            final double sizeTo = mQuantity.getSize().getTo();
            final double sizeRange = sizeTo - sizeFrom;

            // pieces
            final double piecesFrom = mQuantity.getPieces().getFrom();
            final double piecesTo = mQuantity.getPieces().getTo();
            final double piecesRange = piecesTo - piecesFrom;

            // unit
            String displayUnitSymbol = mQuantity.getUnit().getSymbol();
            // A missing symbol or the raw server piece symbol is replaced by the localized pieces
            // label.
            if (displayUnitSymbol == null || SERVER_PCS.equals(displayUnitSymbol)) {
                displayUnitSymbol = mContext.getResources().getString(R.string.quantity_pcs);
            }

            final StringBuilder quantity = new StringBuilder();
            // With both ranges present both are shown; the result is e.g. "2-4x300-500 g".
            if (sizeRange > 0 && piecesRange > 0) {
                // both ranges
                quantity.append(formatLocaleNumber(piecesFrom, 2))
                        .append("-")
                        .append(formatLocaleNumber(piecesTo, 2))
                        .append("x")
                        .append(formatLocaleNumber(sizeFrom, 2))
                        .append("-")
                        .append(formatLocaleNumber(sizeTo, 2))
                        .append(" ")
                        .append(displayUnitSymbol);
            } else {
                // With at most one range present, a piece count is shown only as a range or when
                // above one, so a single item shows just its size. Example: pieces 6-6 and size
                // 330 ml give "6x330 ml"; pieces 1-1 and size 500 g give "500 g".
                if (piecesRange > 0) {
                    // pieces range "x-y"
                    quantity.append(formatLocaleNumber(piecesFrom, 2));
                    quantity.append("-")
                            .append(formatLocaleNumber(piecesTo, 2));
                } else if (piecesFrom > 1) {
                    // single piece count above one
                    quantity.append(formatLocaleNumber(piecesFrom, 2));
                }

                // now the size
                if (quantity.length() > 0) {
                    // show the 'x' cross prefix
                    quantity.append("x");
                }
                // A size of zero or less is skipped, leaving only the pieces and the unit label.
                if (sizeFrom > 0) {
                    if (sizeRange > 0) {
                        // include the range
                        quantity.append(formatLocaleNumber(sizeFrom, 2));
                        quantity.append("-").append(formatLocaleNumber(sizeTo, 2));
                    } else {
                        quantity.append(formatLocaleNumber(sizeFrom, 2));
                    }
                }
                quantity.append(" ").append(displayUnitSymbol);
            }

            return quantity.toString();
        }
        return null;
    }

    public String getUnitPrice() {
        String unitPriceCurrency = null;
        if (hasUnitPrice()) {

            // size
            final double sizeFrom = mQuantity.getSize().getFrom();
            final double sizeTo = mQuantity.getSize().getTo();
            final double sizeRange = sizeTo - sizeFrom;

            // pieces
            final double piecesFrom = mQuantity.getPieces().getFrom();
            final double piecesTo = mQuantity.getPieces().getTo();
            final double piecesRange = piecesTo - piecesFrom;

            StringBuilder priceStringBuilder = new StringBuilder();

            // unit
            String displayUnitSymbol = mQuantity.getUnit().getSi().getSymbol();
            // Unlike getQuantity, both the label and the conversion use the SI unit. The price is
            // divided by the upper pieces and size bounds, with the size scaled by the SI factor,
            // so a range yields its lowest unit price. Example: price 20, pieces 2-2, size 500,
            // factor 0.001 gives 20/2 × 1/(500 × 0.001) = 10 × 2 = 20 per SI unit.
            if (displayUnitSymbol == null || displayUnitSymbol.equals(SERVER_PCS)) {
                displayUnitSymbol = mContext.getResources().getString(R.string.quantity_pcs);
            }

            // the price
            final double pricePerDisplayUnit = (mPricing.getPrice() / piecesTo) * ((double) 1 / (sizeTo * mQuantity.getUnit().getSi().getFactor()));
            unitPriceCurrency = getCurrencyString(mPricing.getCurrency(), pricePerDisplayUnit);

            // Because the upper bounds give the lowest possible price, any range marks the value
            // as a minimum.
            if (piecesRange > 0 || sizeRange > 0) {
                // it's a range, so show a 'min' prefix
                priceStringBuilder.append(mContext.getResources().getString(R.string.min)).append(" ");
            }

            // append the price
            priceStringBuilder.append(unitPriceCurrency).append("/").append(displayUnitSymbol);

            return priceStringBuilder.toString();
        }
        // Still null here, so an offer without a unit price yields null.
        return unitPriceCurrency;
    }

    private static String formatLocaleNumber(double number, final int maxDecimalDigits) {
        NumberFormat formatter = NumberFormat.getInstance();
        // Whole numbers lose all decimals; others show exactly maxDecimalDigits, so 3.0 gives "3"
        // and 2.5 with two digits gives "2.50", with separators from the default locale.
        if (number % 1 == 0) {
            formatter.setMaximumFractionDigits(0);
            formatter.setMinimumFractionDigits(0);
        } else {
            formatter.setMaximumFractionDigits(maxDecimalDigits);
            formatter.setMinimumFractionDigits(maxDecimalDigits);
        }
        return formatter.format(number);
    }

    private static String getCurrencyString(Currency currency, double price) {
        NumberFormat formatter = NumberFormat.getCurrencyInstance();
        // Whole prices drop their decimals, so 5.0 prints without a fraction while 5.5 keeps the
        // currency format's digits; lowering the maximum below the minimum also lowers the
        // minimum.
        if (price % 1 == 0) {
            formatter.setMaximumFractionDigits(0);
        }
        formatter.setCurrency(currency);
        return formatter.format(price);
    }
}
