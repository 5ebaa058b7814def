/*
 * Describes which category filter to apply, as a parcelable sealed type. Dealer carries a dealer
 * id and its category ids, while All and Subscription are fixed singletons. Each subclass writes
 * its own parcel form and exposes the CREATOR that reads it back. For Dealer, cat joins the ids
 * with commas, so ["a", "b"] gives "a,b".
 */
package com.zentetia.android.ibex.ui.home

import android.os.Parcel
import android.os.Parcelable

sealed class CategoryAction(val id: String, val cat: String) : Parcelable {

    override fun describeContents(): Int = 0

    data class Dealer(
        private val dealerId: String,
        private val categoryIds: List<String>
    ) : CategoryAction(dealerId, categoryIds.joinToString(",")) {

        /**
         * Writes dealerId and then the list, the same order in which CREATOR reads them.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(dealerId)
            out.writeStringList(categoryIds)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Dealer> {
                // Throws if the parcel holds a null string or list in either slot.
                override fun createFromParcel(parcel: Parcel) = Dealer(
                    parcel.readString()!!,
                    parcel.createStringArrayList()!!
                )

                override fun newArray(size: Int): Array<Dealer?> = arrayOfNulls(size)
            }
        }

    }

    object All : CategoryAction("all", "All") {

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The object carries no data. One int is written so the reader has something to
            // consume, and reading returns the same instance, so identity checks still hold after
            // parcelling.
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<All> {
            override fun createFromParcel(parcel: Parcel): All {
                // Reads and discards the int written above, keeping the parcel position in step.
                parcel.readInt()
                return All
            }

            override fun newArray(size: Int): Array<All?> = arrayOfNulls(size)
        }
    }

    object Subscription : CategoryAction("subscriptions", "Subscriptions") {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Subscription> {
            override fun createFromParcel(parcel: Parcel): Subscription {
                parcel.readInt()
                return Subscription
            }

            override fun newArray(size: Int): Array<Subscription?> = arrayOfNulls(size)
        }
    }

}
