/*
 * Notification settings, made of push and email flags and an optional pause date, carried through
 * a Parcel by hand. The flags are written as 1 or 0 ints and the date as a Serializable, and they
 * are read back in the same order.
 */
package com.zentetia.android.ibex.model

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

data class Notifications(
        var pushEnabled: Boolean = false,
        val emailEnabled: Boolean = false,
        var pauseUntil: Date? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeInt(if (pushEnabled) 1 else 0)
            writeInt(if (emailEnabled) 1 else 0)
            // writeSerializable accepts null and readSerializable then returns null, which is why
            // the read side casts to Date?.
            writeSerializable(pauseUntil)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Notifications> = Creator()
    }

    class Creator : Parcelable.Creator<Notifications> {
        override fun createFromParcel(parcel: Parcel): Notifications {
            return Notifications(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readSerializable() as Date?)
        }

        override fun newArray(size: Int): Array<Notifications?> {
            return arrayOfNulls(size)
        }
    }
}
