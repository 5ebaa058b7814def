// Stand-in for the outside NorveRa SDK (not available): an offer's price {"price","pre_price","currency"}.
package com.norvera.android.sdk.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Currency;

public class Pricing {

    private Double mPrice;
    private Double mPrePrice;
    private Currency mCurrency;

    public Pricing() {
    }

    public static Pricing fromJSON(JSONObject o) {
        if (o == null) {
            return null;
        }
        Pricing p = new Pricing();
        p.mPrice = ModelJson.number(o, "price");
        p.mPrePrice = ModelJson.number(o, "pre_price");
        String currency = ModelJson.string(o, "currency");
        try {
            p.mCurrency = currency == null ? null : Currency.getInstance(currency);
        } catch (IllegalArgumentException e) {
            p.mCurrency = null;
        }
        return p;
    }

    public JSONObject toJSON() {
        JSONObject o = new JSONObject();
        try {
            ModelJson.put(o, "price", mPrice);
            ModelJson.put(o, "pre_price", mPrePrice);
            ModelJson.put(o, "currency", mCurrency == null ? null : mCurrency.getCurrencyCode());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o;
    }

    public Double getPrice() {
        return mPrice;
    }

    public Pricing setPrice(Double price) {
        mPrice = price;
        return this;
    }

    public Double getPrePrice() {
        return mPrePrice;
    }

    public Pricing setPrePrice(Double prePrice) {
        mPrePrice = prePrice;
        return this;
    }

    public boolean hasPrePrice() {
        return mPrePrice != null;
    }

    public Currency getCurrency() {
        return mCurrency;
    }

    public Pricing setCurrency(Currency currency) {
        mCurrency = currency;
        return this;
    }
}
