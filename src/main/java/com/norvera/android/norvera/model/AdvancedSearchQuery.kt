/*
 * Holds the filters for an advanced search and writes them to an Android Parcel so the query can
 * be passed between components. Because a Parcel stores values without names, writeToParcel and
 * createFromParcel must handle the fields in exactly the same order. The location is written
 * inline through LocationFilter's own methods, and the optional price is preceded by a presence
 * flag.
 */
package com.norvera.android.norvera.model

import android.os.Parcel
import android.os.Parcelable

data class AdvancedSearchQuery(
        val term: String = "",
        val location: LocationFilter,
        var businessIds: List<String>? = null,
        val publicationIds: List<String>? = null,
        var price: PriceFilter? = null,
        var includeUpcomingOffers: Boolean = true
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(term)
        location.writeToParcel(parcel, 0)
        parcel.writeStringList(businessIds)
        parcel.writeStringList(publicationIds)
        // A 1 tells the reader that a PriceFilter follows and a 0 means there is none, so a null
        // price survives the round trip.
        price?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: run { parcel.writeInt(0) }
        // The Boolean is stored as an Int, 1 or 0, and read back as "not zero".
        parcel.writeInt(if (includeUpcomingOffers) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdvancedSearchQuery> {
        override fun createFromParcel(parcel: Parcel): AdvancedSearchQuery {
            return AdvancedSearchQuery(
                    parcel.readString()!!,
                    LocationFilter.createFromParcel(parcel),
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList(),
                    if (parcel.readInt() != 0) PriceFilter.createFromParcel(parcel) else null,
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AdvancedSearchQuery?> {
            return arrayOfNulls(size)
        }
    }
}
