// Stand-in for AddressComponent of the Google Places SDK, which is not in the build: one part of an
// address (street, country, ...), named by its types.
package com.google.android.libraries.places.api.model;

import java.util.List;

public abstract class AddressComponent {

    public abstract String getName();

    public abstract String getShortName();

    public abstract List<String> getTypes();
}
