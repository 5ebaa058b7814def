/*
 * Names two singleton dialog kinds, Mass and Volume, as Parcelable values built like the option
 * objects: one placeholder int is written and read back, and reading returns the existing object
 * rather than a new one.
 */
package com.zentetia.android.ibex.search

import android.os.Parcel
import android.os.Parcelable

sealed class UnitDialogType : Parcelable {
    object Mass : UnitDialogType() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR = object : Parcelable.Creator<Mass> {
            // readInt keeps the parcel position in step with the writeInt(1) above, and the value
            // read is discarded.
            override fun createFromParcel(`in`: Parcel) = Mass.apply { `in`.readInt() }

            override fun newArray(size: Int) = arrayOfNulls<Mass>(size)
        }
    }

    object Volume : UnitDialogType() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR = object : Parcelable.Creator<Volume> {
            override fun createFromParcel(`in`: Parcel) = Volume.apply { `in`.readInt() }

            override fun newArray(size: Int) = arrayOfNulls<Volume>(size)
        }
    }
}
