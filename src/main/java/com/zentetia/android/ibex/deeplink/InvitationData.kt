/*
 * Carries a list invitation's token, list name and user name between Android components as a
 * Parcelable, written and read back as three strings in one fixed order.
 */
package com.zentetia.android.ibex.deeplink

import android.os.Parcel
import android.os.Parcelable

data class InvitationData(val token: String, val listName: String, val userName: String) : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<InvitationData> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(token)
        out.writeString(listName)
        out.writeString(userName)
    }

    class Creator : Parcelable.Creator<InvitationData> {
        override fun createFromParcel(parcel: Parcel): InvitationData =
            InvitationData(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<InvitationData?> = arrayOfNulls(size)
    }

}
