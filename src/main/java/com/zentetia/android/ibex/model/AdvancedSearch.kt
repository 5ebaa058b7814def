/*
 * Holds the filters of one search (a text term, a location, optional business and publication ids,
 * an optional price and an upcoming-offers flag) and passes them through Android Parcels by hand.
 * writeToParcel and Creator.createFromParcel must handle the fields in the same order, since the
 * parcel carries no field names. equals and hashCode compare all six fields by value.
 */
package com.zentetia.android.ibex.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

class AdvancedSearch(
        val term: String = "",
        val location: LocationFilter,
        var businessIds: List<String>? = null,
        val publicationIds: List<String>? = null,
        var price: PriceFilter? = null,
        var includeUpcomingOffers: Boolean = true
) : SearchType() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeString(term)
            // The location is written inline with no type marker, so the reader must call
            // LocationFilter.CREATOR at exactly this position.
            location.writeToParcel(this, flags)
            writeStringList(businessIds)
            writeStringList(publicationIds)
            // A presence int comes before the price: 0 means null, and 1 means the price's own
            // fields follow, matching the readInt() == 0 check when reading.
            if (price == null) {
                writeInt(0)
            } else {
                writeInt(1)
                price!!.writeToParcel(this, flags)
            }
            // Any nonzero int reads back as true, so 1 and 0 round-trip the flag.
            writeInt(if (includeUpcomingOffers) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdvancedSearch> = Creator()
    }

    class Creator : Parcelable.Creator<AdvancedSearch> {
        override fun createFromParcel(parcel: Parcel): AdvancedSearch {
            // The arguments are read in the order they were written. A null term comes back as "",
            // and a null id list written by writeStringList comes back from createStringArrayList
            // as null.
            return AdvancedSearch(
                    parcel.readString() ?: "",
                    LocationFilter.CREATOR.createFromParcel(parcel),
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList(),
                    if (parcel.readInt() == 0) null else parcelableCreator<PriceFilter>().createFromParcel(parcel),
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<AdvancedSearch?> {
            return arrayOfNulls(size)
        }
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdvancedSearch) return false

        if (term != other.term) return false
        if (location != other.location) return false
        if (businessIds != other.businessIds) return false
        if (publicationIds != other.publicationIds) return false
        if (price != other.price) return false
        if (includeUpcomingOffers != other.includeUpcomingOffers) return false

        return true
    }

    override fun hashCode(): Int {
        var result = term.hashCode()
        result = 31 * result + location.hashCode()
        result = 31 * result + (businessIds?.hashCode() ?: 0)
        result = 31 * result + (publicationIds?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        // Null fields add 0 and the flag adds 1 or 0, so objects that are equal under equals get
        // the same hash.
        result = 31 * result + (if (includeUpcomingOffers) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "AdvancedSearch(term=$term, location=$location, businessIds=$businessIds, publicationIds=$publicationIds, price=$price, includeUpcomingOffers=$includeUpcomingOffers)"
    }


}
