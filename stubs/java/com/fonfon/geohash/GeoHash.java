// Stand-in for the GeoHash class of the android-geohash library (com.fonfon.geohash), which no
// reachable repository serves. Only what the program calls: fromLocation, fromString, center,
// toString.
package com.fonfon.geohash;

import android.location.Location;

/**
 * A geohash cell: the standard base-32 geohash, whose bits alternate between longitude and
 * latitude (longitude first), each bit halving the remaining range.
 */
public class GeoHash {

    private static final String BASE32 = "0123456789bcdefghjkmnpqrstuvwxyz";

    private final String mHash;
    private final double mMinLat;
    private final double mMaxLat;
    private final double mMinLng;
    private final double mMaxLng;

    private GeoHash(String hash, double minLat, double maxLat, double minLng, double maxLng) {
        mHash = hash;
        mMinLat = minLat;
        mMaxLat = maxLat;
        mMinLng = minLng;
        mMaxLng = maxLng;
    }

    /**
     * The cell of numberOfCharacters characters (5 bits each) that holds the location.
     */
    public static GeoHash fromLocation(Location location, int numberOfCharacters) {
        double[] lat = {-90, 90};
        double[] lng = {-180, 180};
        StringBuilder hash = new StringBuilder(numberOfCharacters);
        boolean evenBit = true;
        int bit = 0;
        int ch = 0;
        while (hash.length() < numberOfCharacters) {
            if (evenBit) {
                ch = (ch << 1) | halve(lng, location.getLongitude());
            } else {
                ch = (ch << 1) | halve(lat, location.getLatitude());
            }
            evenBit = !evenBit;
            if (++bit == 5) {
                hash.append(BASE32.charAt(ch));
                bit = 0;
                ch = 0;
            }
        }
        return new GeoHash(hash.toString(), lat[0], lat[1], lng[0], lng[1]);
    }

    /**
     * The cell a geohash string names, upper or lower case.
     */
    public static GeoHash fromString(String hash) {
        double[] lat = {-90, 90};
        double[] lng = {-180, 180};
        boolean evenBit = true;
        String lower = hash.toLowerCase();
        for (int i = 0; i < lower.length(); i++) {
            int value = BASE32.indexOf(lower.charAt(i));
            if (value < 0) {
                throw new IllegalArgumentException("Not a geohash: " + hash);
            }
            for (int b = 4; b >= 0; b--) {
                int bitValue = (value >> b) & 1;
                if (evenBit) {
                    narrow(lng, bitValue);
                } else {
                    narrow(lat, bitValue);
                }
                evenBit = !evenBit;
            }
        }
        return new GeoHash(lower, lat[0], lat[1], lng[0], lng[1]);
    }

    /**
     * The centre of the cell.
     */
    public Location getCenter() {
        Location center = new Location("geohash");
        center.setLatitude((mMinLat + mMaxLat) / 2);
        center.setLongitude((mMinLng + mMaxLng) / 2);
        return center;
    }

    @Override
    public String toString() {
        return mHash;
    }

    /** Keeps the half of range that holds value; 1 for the upper half. */
    private static int halve(double[] range, double value) {
        double mid = (range[0] + range[1]) / 2;
        if (value >= mid) {
            range[0] = mid;
            return 1;
        }
        range[1] = mid;
        return 0;
    }

    private static void narrow(double[] range, int bit) {
        double mid = (range[0] + range[1]) / 2;
        if (bit == 1) {
            range[0] = mid;
        } else {
            range[1] = mid;
        }
    }
}
