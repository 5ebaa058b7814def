// Stand-in for Place of the Google Places SDK, which is not in the build: a place the autocomplete
// widget reports, with the fields MapFragment reads. The stand-in widget never reports one.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public abstract class Place {

    /** The place fields a request asks for. */
    public enum Field {
        ADDRESS,
        ADDRESS_COMPONENTS,
        LAT_LNG
    }

    public abstract String getAddress();

    public abstract AddressComponents getAddressComponents();

    public abstract LatLng getLatLng();
}
