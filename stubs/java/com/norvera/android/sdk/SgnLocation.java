// Stand-in for the outside NorveRa SDK (not available): the SDK's location, an android Location with radius, sensor flag and address.
package com.norvera.android.sdk;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.norvera.android.sdk.model.Store;

import org.json.JSONException;
import org.json.JSONObject;

public class SgnLocation extends Location {

    public static final String PROVIDER = "SgnLocation";
    public static final int DEFAULT_RADIUS = 100000;

    private int mRadius = DEFAULT_RADIUS;
    private boolean mSensor = false;
    private String mAddress = null;
    private boolean mIsSet = false;

    public SgnLocation() {
        super(PROVIDER);
    }

    public SgnLocation(SgnLocation l) {
        super(PROVIDER);
        set(l);
    }

    @Override
    public void set(Location l) {
        super.set(l);
        if (l instanceof SgnLocation) {
            SgnLocation s = (SgnLocation) l;
            mRadius = s.mRadius;
            mSensor = s.mSensor;
            mAddress = s.mAddress;
            mIsSet = s.mIsSet;
        } else {
            mIsSet = l != null;
        }
    }

    @Override
    public void setLatitude(double latitude) {
        super.setLatitude(latitude);
        mIsSet = true;
    }

    @Override
    public void setLongitude(double longitude) {
        super.setLongitude(longitude);
        mIsSet = true;
    }

    public boolean isSet() {
        return mIsSet;
    }

    public boolean isSensor() {
        return mSensor;
    }

    public boolean getSensor() {
        return mSensor;
    }

    public void setSensor(boolean sensor) {
        mSensor = sensor;
    }

    public int getRadius() {
        return mRadius;
    }

    public void setRadius(int radius) {
        mRadius = radius;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    /** Distance to the store in whole metres. */
    public int distanceTo(Store store) {
        return Math.round(super.distanceTo(store));
    }

    /** The object kept in the SDK preferences under location_json. */
    public JSONObject toJSON() {
        JSONObject o = new JSONObject();
        try {
            o.put("latitude", getLatitude());
            o.put("longitude", getLongitude());
            o.put("radius", mRadius);
            o.put("sensor", mSensor);
            o.put("address", mAddress == null ? JSONObject.NULL : mAddress);
            o.put("time", getTime());
        } catch (JSONException e) {
            // only non-finite numbers fail, and coordinates are finite
        }
        return o;
    }

    public static SgnLocation fromJSON(JSONObject o) {
        SgnLocation l = new SgnLocation();
        if (o != null && o.has("latitude") && o.has("longitude")) {
            l.setLatitude(o.optDouble("latitude"));
            l.setLongitude(o.optDouble("longitude"));
            l.setRadius(o.optInt("radius", DEFAULT_RADIUS));
            l.setSensor(o.optBoolean("sensor"));
            l.setAddress(o.isNull("address") ? null : o.optString("address"));
            l.setTime(o.optLong("time"));
        }
        return l;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(mRadius);
        dest.writeByte((byte) (mSensor ? 1 : 0));
        dest.writeString(mAddress);
        dest.writeByte((byte) (mIsSet ? 1 : 0));
    }

    public static final Parcelable.Creator<SgnLocation> CREATOR = new Parcelable.Creator<SgnLocation>() {
        @Override
        public SgnLocation createFromParcel(Parcel in) {
            Location base = Location.CREATOR.createFromParcel(in);
            SgnLocation l = new SgnLocation();
            l.set(base);
            l.mRadius = in.readInt();
            l.mSensor = in.readByte() != 0;
            l.mAddress = in.readString();
            l.mIsSet = in.readByte() != 0;
            return l;
        }

        @Override
        public SgnLocation[] newArray(int size) {
            return new SgnLocation[size];
        }
    };
}
