/*
 * Turns an offer's quantity and pricing into display strings: a localized price, a quantity such
 * as "2-4x250-500 g", and a price per SI unit. The constructor reads the quantity and pricing
 * once, and each getter reads them again and checks hasQuantity or hasUnitPrice first, returning
 * null when that check fails. getQuantityAndUnitPrice joins the quantity and unit price with " | "
 * when both exist. Plain numbers go through formatLocaleNumber and money through
 * getCurrencyString, and both use the device's default locale.
 */
package com.norvera.android.norvera.utils;

import android.content.Context;

import androidx.annotation.Nullable;

import com.garneLor.garneLor.R;
import com.norvera.android.sdk.model.Offer;
import com.norvera.android.sdk.model.Pieces;
import com.norvera.android.sdk.model.Pricing;
import com.norvera.android.sdk.model.Quantity;
import com.norvera.android.sdk.model.Size;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Currency;

public class OfferFormatter {

    private final Context mContext;
    private final Quantity mQuantity;
    private final Pricing mPricing;

    public OfferFormatter(Context context, Offer offer) {
        mContext = context;
        mQuantity = offer.getQuantity();
        mPricing = offer.getPricing();
    }

    public boolean hasQuantity() {
        Size size = mQuantity.getSize();
        Pieces pieces = mQuantity.getPieces();
        // A quantity needs a unit, and exactly one piece of size one counts as no quantity, so a
        // plain single item shows only its price.
        return mQuantity.getUnit() != null &&
                !(pieces.getFrom() == 1 && pieces.getTo() == 1 &&
                        size.getFrom() == 1 && size.getTo() == 1);
    }

    public boolean hasUnitPrice() {
        // A unit price also needs the unit's SI conversion, because getUnitPrice takes its symbol
        // and factor from it.
        return hasQuantity() && (mQuantity.getUnit().getSi() != null);
    }

    public String getPrice() {
        return getCurrencyString(mPricing.getCurrency(), mPricing.getPrice());
    }

    /**
     * Gives the same result as hasQuantity, because getQuantityAndUnitPrice can return the
     * quantity alone when there is no unit price.
     */
    public boolean hasQuantityAndUnitPrice() {
        return hasQuantity();
    }

    @Nullable
    public String getQuantityAndUnitPrice() {
        if (hasQuantity()) {
            if(hasUnitPrice()) {
                return String.format("%s | %s", getQuantity(), getUnitPrice());
            }else{
                return getQuantity();
            }
        } else {
            return null;
        }
    }

    @Nullable
    public String getQuantity(){
        if(!hasQuantity()) {
            return null;
        }

        double sizeFrom = mQuantity.getSize().getFrom();
        double sizeTo = mQuantity.getSize().getTo();
        double rangeSize = sizeTo - sizeFrom;

        double piecesFrom = mQuantity.getPieces().getFrom();
        double piecesTo = mQuantity.getPieces().getTo();
        double rangePieces = piecesTo-piecesFrom;

        String symbol = mQuantity.getUnit().getSymbol();
        if(symbol == null || "pcs".equals(symbol)) {
            symbol = mContext.getResources().getString(R.string.quantity_pcs);
        }

        StringBuilder sb = new StringBuilder();

        // When both pieces and size are ranges, both appear in full, for example pieces 2–4 and
        // size 250–500 with "g" give "2-4x250-500 g".
        if(rangeSize > 0 && rangePieces > 0) {
            sb.append(formatLocaleNumber(piecesFrom, 2))
                    .append("-")
                    .append(formatLocaleNumber(piecesTo, 2))
                    .append("x")
                    .append(formatLocaleNumber(sizeFrom, 2))
                    .append("-")
                    .append(formatLocaleNumber(sizeTo, 2))
                    .append(" ")
                    .append(symbol);
        } else {
            // Example for this branch: pieces 6–6 and size 330–330 with "ml" give "6x330 ml",
            // while pieces 1–1 and size 500–500 with "g" give "500 g".
            if(rangePieces > 0) {
                sb.append(formatLocaleNumber(piecesFrom, 2))
                        .append("-")
                        .append(formatLocaleNumber(piecesTo, 2));
            } else {
                // A single piece is left implicit, so only counts above one are printed.
                if(piecesFrom > 1) {
                    sb.append(formatLocaleNumber(piecesFrom, 2));
                }
            }

            // The "x" joins the piece part to the size and is added only when a piece part was
            // written.
            if(sb.length() > 0) {
                sb.append("x");
            }

            if(sizeFrom > 0) {
                if(rangeSize > 0) {
                    sb.append(formatLocaleNumber(sizeFrom, 2))
                            .append("-")
                            .append(formatLocaleNumber(sizeTo, 2));
                } else {
                    sb.append(formatLocaleNumber(sizeFrom, 2));
                }
            }

            sb.append(" ")
                    .append(symbol);
        }

        return sb.toString();
    }

    @Nullable
    public String getUnitPrice() {
        if (!hasUnitPrice()) {
            return null;
        }

        double sizeFrom = mQuantity.getSize().getFrom();
        double sizeTo = mQuantity.getSize().getTo();
        double rangeSize = sizeTo - sizeFrom;

        double piecesFrom = mQuantity.getPieces().getFrom();
        double piecesTo = mQuantity.getPieces().getTo();
        double rangePieces = piecesTo-piecesFrom;

        StringBuilder sb = new StringBuilder();

        if (hasUnitPrice()) {

            String symbol = mQuantity.getUnit().getSi().getSymbol();
            if (symbol == null || symbol.equals("pcs")) {
                symbol = mContext.getResources().getString(R.string.quantity_pcs);
            }

            double factor = mQuantity.getUnit().getSi().getFactor();

            // Divides by the lower piece and size bounds, with size converted by the SI factor,
            // for example price 20, 2 pieces, size 500 and factor 0.001 give 20 / 2 × 1 / 0.5 = 20
            // per SI unit.
            double unitPrice = (mPricing.getPrice() / piecesFrom) * (1 / (sizeFrom * factor));

            String currencySymbol = getCurrencyString(mPricing.getCurrency(), unitPrice);

            // When a range is present the lower bounds give the highest possible unit price, so
            // the text is prefixed with the "max" string.
            if(rangePieces > 0 || rangeSize > 0) {
                sb.append(mContext.getResources().getString(R.string.max))
                        .append(" ");

            }

            sb.append(currencySymbol)
                    .append("/")
                    .append(symbol);
        }

        return sb.toString();
    }

    private final static double DECIMAL_AMOUNT_LIMIT = 1.0d;

    private static String formatLocaleNumber(double num, int decimals) {
        NumberFormat nf = NumberFormat.getInstance();
        int maxDigits = decimals;

        // whole numbers are shown without decimals
        if(num < DECIMAL_AMOUNT_LIMIT) {
            // With decimals 2, 500.0 prints as "500" and 0.5 as "0.50", because the minimum and
            // maximum fraction digits are both set to the same count.
            maxDigits = num % DECIMAL_AMOUNT_LIMIT == 0 ? 0 : decimals;
        } else {
            maxDigits = num % DECIMAL_AMOUNT_LIMIT == 0 ? 0 : decimals;
        }

        nf.setMaximumFractionDigits(maxDigits);
        nf.setMinimumFractionDigits(maxDigits);
        return nf.format(num);
    }

    private static String getCurrencyString(Currency currency, double amount) {
        NumberFormat nf = NumberFormat.getCurrencyInstance();
        // Whole amounts drop their fraction digits, so 20.0 prints as "20" and 19.5 keeps the
        // locale's usual currency digits.
        if ((amount % 1) == 0) {
            nf.setMaximumFractionDigits(0);
        }
        DecimalFormat df = (DecimalFormat) nf;
        DecimalFormatSymbols dfs = df.getDecimalFormatSymbols();
        // The locale's own currency symbol is blanked so that the offer's currency symbol can be
        // appended after the number instead.
        dfs.setCurrencySymbol("");
        df.setDecimalFormatSymbols(dfs);
        return df.format(amount) + currency.getSymbol();
    }
}
