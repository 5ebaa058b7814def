// Stand-in for AddressComponents of the Google Places SDK, which is not in the build: the parts
// of a place's address.
package com.google.android.libraries.places.api.model;

import java.util.List;

public class AddressComponents {

    private final List<AddressComponent> mComponents;

    public AddressComponents(List<AddressComponent> components) {
        mComponents = components;
    }

    public List<AddressComponent> asList() {
        return mComponents;
    }
}
