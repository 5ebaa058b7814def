// Stand-in for Place of the Google Places SDK, which is not in the build: a place the autocomplete
// widget reports, with the fields MapFragment reads.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public class Place {

    /** The place fields a request asks for. */
    public enum Field {
        ADDRESS,
        ADDRESS_COMPONENTS,
        LAT_LNG
    }

    private final String mAddress;
    private final AddressComponents mAddressComponents;
    private final LatLng mLatLng;

    public Place(String address, AddressComponents addressComponents, LatLng latLng) {
        mAddress = address;
        mAddressComponents = addressComponents;
        mLatLng = latLng;
    }

    public String getAddress() {
        return mAddress;
    }

    public AddressComponents getAddressComponents() {
        return mAddressComponents;
    }

    public LatLng getLatLng() {
        return mLatLng;
    }
}
