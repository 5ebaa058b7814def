/*
 * Pairs one Dealer with its list of Catalogs and converts them between JSON, Parcel and Java
 * objects. A JSON array is parsed element by element through fromJSON(JSONObject), which reads
 * both parts through SgnJson. Parcel writing and the Parcel constructor must use the same field
 * order: dealer, catalogs, then the loaded flag. equals and hashCode cover all three fields.
 */
package com.zentetia.android.ibex.network.v2.dealerfront;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvera.android.sdk.model.Catalog;
import com.norvera.android.sdk.model.Dealer;
import com.norvera.android.sdk.utils.Constants;
import com.norvera.android.sdk.utils.SgnJson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class DealerFront implements Parcelable {

    public static final String TAG = Constants.getTag(DealerFront.class);

    public static List<DealerFront> fromJSON(JSONArray jsonArray) {
        List<DealerFront> result = new ArrayList<>();
        DealerFront item;
        JSONObject tmp;
        // Entries that are not JSON objects make optJSONObject return null and are skipped, so the
        // result can be shorter than the array; an empty array gives an empty list.
        for (int i = 0; i < jsonArray.length(); i++) {
            tmp = jsonArray.optJSONObject(i);
            if (tmp != null) {
                item = fromJSON(tmp);
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Returns null for a null object; otherwise the catalogs and dealer come from SgnJson, and its
     * parse stats are logged under TAG.
     */
    public static DealerFront fromJSON(JSONObject jsonObject) {
        DealerFront result = null;
        if (jsonObject != null) {
            SgnJson sgnJson = new SgnJson(jsonObject);
            result = new DealerFront()
                    .setCatalogs(sgnJson.getCatalogList())
                    .setDealer(sgnJson.getDealer());
            sgnJson.getStats().log(TAG);
        }
        return result;
    }

    public static final Creator<DealerFront> CREATOR = new Creator<DealerFront>() {
        @Override
        public DealerFront createFromParcel(Parcel in) {
            return new DealerFront(in);
        }

        @Override
        public DealerFront[] newArray(int size) {
            return new DealerFront[size];
        }
    };

    /**
     * Starts as an empty list, but setCatalogs can replace it with any list, including null, which
     * hashCode, equals and toString all handle.
     */
    private List<Catalog> catalogs = new ArrayList<>();
    private Dealer dealer;
    private boolean mLoaded = false;

    public DealerFront() {
    }

    /**
     * Reads the dealer with Dealer's class loader and the catalogs through Catalog.CREATOR, then
     * the flag as one byte, where any nonzero value means true.
     */
    protected DealerFront(Parcel in) {
        dealer = in.readParcelable(Dealer.class.getClassLoader());
        catalogs = in.createTypedArrayList(Catalog.CREATOR);
        mLoaded = in.readByte() != 0;
    }

    public List<Catalog> getCatalogs() {
        return catalogs;
    }

    public DealerFront setCatalogs(List<Catalog> catalogs) {
        this.catalogs = catalogs;
        return this;
    }

    public Dealer getDealer() {
        return dealer;
    }

    public DealerFront setDealer(Dealer dealer) {
        this.dealer = dealer;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as read in DealerFront(Parcel)
        dest.writeParcelable(dealer, 0);
        dest.writeTypedList(catalogs);
        dest.writeByte((byte) (mLoaded ? 1 : 0));
    }

    @Override
    public int hashCode() {
        // Combines catalogs, dealer and mLoaded in that order with multiplier 31, with a null
        // field counting as 0; the same three fields decide equals.
        int result = catalogs == null ? 0 : catalogs.hashCode();
        result = 31 * result + (dealer == null ? 0 : dealer.hashCode());
        result = 31 * result + (mLoaded ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the dealer's name and only the catalog count, so a front with three catalogs
        // shows catalogs: 3 instead of the full list.
        String d = dealer == null ? "null" : dealer.getName();
        String c = catalogs == null ? "null" : String.valueOf(catalogs.size());
        return String.format("DealerFront[ dealer: %s, catalogs: %s ]", d, c);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DealerFront that = (DealerFront) o;
        if (mLoaded != that.mLoaded) return false;
        if (!Objects.equals(catalogs, that.catalogs)) return false;
        return Objects.equals(dealer, that.dealer);
    }
}
