/*
 * Describes the ways an offer detail screen can be opened: from a full offer, from an offer id
 * alone, or from an Incito offer, each carrying the screen it was opened from. The sealed base
 * exposes that screen to callers through one field, while each subclass supplies value equality
 * and its own Parcel layout so the input can travel inside Android bundles. Each writeToParcel
 * writes fields in a fixed order and the matching CREATOR reads them back in that same order, so
 * the two must change together.
 */
package com.zentetia.android.ibex.ui.offerdetails

import android.os.Parcel
import android.os.Parcelable
import com.zentetia.android.ibex.tracking.ScreenName
import com.zentetia.android.ibex.ui.incito.IncitoOffer
import com.norvera.android.sdk.model.Offer

/**
 * Exposes the opening screen for every subclass; subclasses with their own parameter pass it here,
 * and the Incito case fixes it.
 */
sealed class OfferDetailInput(
    val _openingScreenName: ScreenName?
) : Parcelable {

    class OpenOffer(
        val offer: Offer,
        private val openingScreenName: ScreenName?
    ) : OfferDetailInput(openingScreenName) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpenOffer) return false

            if (offer != other.offer) return false
            if (openingScreenName != other.openingScreenName) return false

            return true
        }

        override fun hashCode(): Int {
            var result = offer.hashCode()
            result = 31 * result + (openingScreenName?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "OpenOffer(offer=$offer, openingScreenName=$openingScreenName)"
        }

        /**
         * Layout: the offer parcelable, then an int flag, then the screen name only when the flag
         * is 1; a null screen writes just 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(offer, flags)

            if (openingScreenName == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(openingScreenName.name)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR so the Android framework finds it as the class's static creator field when
         * rebuilding from a Parcel.
         */
        companion object CREATOR : Parcelable.Creator<OpenOffer> {
            /**
             * Reads in write order: offer first, then the flag decides whether a name string
             * follows; a null offer fails on !! with a NullPointerException.
             */
            override fun createFromParcel(parcel: Parcel): OpenOffer {
                return OpenOffer(
                    offer = parcel.readParcelable<Offer>(OpenOffer::class.java.classLoader)!!,

                    openingScreenName =
                    if (parcel.readInt() == 0) null
                    else ScreenName.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<OpenOffer?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same shape as OpenOffer but keyed by an id string, so only the id is parcelled, not an
     * offer.
     */
    class OpenOfferFromId(
        val offerId: String,
        private val openingScreenName: ScreenName?
    ) : OfferDetailInput(openingScreenName) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpenOfferFromId) return false

            if (offerId != other.offerId) return false
            if (openingScreenName != other.openingScreenName) return false

            return true
        }

        override fun hashCode(): Int {
            var result = offerId.hashCode()
            result = 31 * result + (openingScreenName?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "OpenOfferFromId(offerId=$offerId, openingScreenName=$openingScreenName)"
        }

        /**
         * Layout: id string, int flag, then the screen name only when the flag is 1; CREATOR below
         * reads the same three steps.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(offerId)

            if (openingScreenName == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(openingScreenName.name)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<OpenOfferFromId> {
            override fun createFromParcel(parcel: Parcel): OpenOfferFromId {
                return OpenOfferFromId(
                    offerId = parcel.readString()!!,

                    openingScreenName =
                    if (parcel.readInt() == 0) null
                    else ScreenName.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<OpenOfferFromId?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The opening screen is always IncitoPub, so it is neither compared nor parcelled; only the
     * Incito offer matters.
     */
    class OpenOfferFromIncito(
        val incitoOffer: IncitoOffer
    ) : OfferDetailInput(
        _openingScreenName = ScreenName.IncitoPub
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpenOfferFromIncito) return false

            if (incitoOffer != other.incitoOffer) return false

            return true
        }

        override fun hashCode(): Int {
            return incitoOffer.hashCode()
        }

        override fun toString(): String {
            return "OpenOfferFromIncito(incitoOffer=$incitoOffer)"
        }

        /**
         * Delegates the whole layout to IncitoOffer and writes no extra header, so
         * createFromParcel reads with IncitoOffer.CREATOR directly.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            incitoOffer.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<OpenOfferFromIncito> {
            override fun createFromParcel(parcel: Parcel): OpenOfferFromIncito {
                return OpenOfferFromIncito(
                    IncitoOffer.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<OpenOfferFromIncito?> {
                return arrayOfNulls(size)
            }
        }
    }

}
