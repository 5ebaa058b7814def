/*
 * Describes a search area by geohash, an optional radius and a country code. It writes these to a
 * Parcel and reads them back in one fixed order. AdvancedSearchQuery embeds it by calling these
 * methods directly, so the field order here is also part of that parcel layout.
 */
package com.norvera.android.norvera.model

import android.os.Parcel
import android.os.Parcelable

data class LocationFilter(var geohash: String, var radius: Int?, var countryCode: String) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(geohash)
        // A presence flag comes before the radius so that null can be restored. For example, a
        // radius of 500 is written as 1 followed by 500, while null is written as a single 0.
        parcel.writeInt(if (radius != null) 1 else 0)
        radius?.let {
            parcel.writeInt(it)
        }
        parcel.writeString(countryCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocationFilter> {
        override fun createFromParcel(parcel: Parcel): LocationFilter {
            return LocationFilter(
                    parcel.readString()!!,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LocationFilter?> {
            return arrayOfNulls(size)
        }
    }
}
