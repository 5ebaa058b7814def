/*
 * A geohash, an optional radius and a country code that can be passed through a Parcel and
 * compared by value. Writing and reading use the same field order, and the optional radius is
 * framed by a presence int so that null survives the round trip.
 */
package com.zentetia.android.ibex.model

import android.os.Parcel
import android.os.Parcelable

class LocationFilter(var geohash: String, var radius: Int?, var countryCode: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeString(geohash)
            // presence flag, followed by the value when present
            val radius = radius
            if (radius == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(radius)
            }
            writeString(countryCode)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationFilter> = Creator()
    }

    class Creator : Parcelable.Creator<LocationFilter> {
        override fun createFromParcel(parcel: Parcel): LocationFilter {
            // The order must match writeToParcel: geohash, then the presence int, then the radius
            // only when that int is nonzero, then countryCode.
            return LocationFilter(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<LocationFilter?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationFilter) return false

        if (geohash != other.geohash) return false
        if (radius != other.radius) return false
        if (countryCode != other.countryCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = geohash.hashCode()
        // A null radius adds 0, the same as radius 0, so the two collide in hashing even though
        // equals tells them apart.
        result = 31 * result + (radius?.hashCode() ?: 0)
        result = 31 * result + countryCode.hashCode()
        return result
    }

    override fun toString(): String {
        return "LocationFilter(geohash=$geohash, radius=$radius, countryCode=$countryCode)"
    }


}
