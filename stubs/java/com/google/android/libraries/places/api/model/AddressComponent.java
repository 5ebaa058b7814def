// Stand-in for AddressComponent of the Google Places SDK, which is not in the build: one part of an
// address (street, country, ...), named by its types.
package com.google.android.libraries.places.api.model;

import java.util.List;

public class AddressComponent {

    private final String mName;
    private final String mShortName;
    private final List<String> mTypes;

    public AddressComponent(String name, String shortName, List<String> types) {
        mName = name;
        mShortName = shortName;
        mTypes = types;
    }

    public String getName() {
        return mName;
    }

    public String getShortName() {
        return mShortName;
    }

    public List<String> getTypes() {
        return mTypes;
    }
}
