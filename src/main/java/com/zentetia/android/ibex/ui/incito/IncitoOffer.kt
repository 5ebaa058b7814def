package com.zentetia.android.ibex.ui.incito

import android.os.Parcel
import android.os.Parcelable

/**
 * An offer view of an Incito publication. viewId is the view's id in the document, and the key of
 * the map parseIncitoJson returns.
 */
data class IncitoOffer(
    val viewId: String,
    val publicationId: String,
    val title: String,
    val description: String?,
    val link: String?,
    val featureLabels: List<String>?
) : Parcelable {

    /**
     * Written in constructor order; createFromParcel reads the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(viewId)
        parcel.writeString(publicationId)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(link)
        parcel.writeStringList(featureLabels)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IncitoOffer> {
        override fun createFromParcel(parcel: Parcel): IncitoOffer {
            return IncitoOffer(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<IncitoOffer?> {
            return arrayOfNulls(size)
        }
    }
}
