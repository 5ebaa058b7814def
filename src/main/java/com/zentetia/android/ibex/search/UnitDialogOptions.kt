/*
 * Defines a closed set of singleton choices, nine named units plus Cancel, that can be passed as
 * Parcelable values. Each object writes one placeholder int and, when read back, consumes that int
 * and returns the same object instance. A restored value therefore compares equal by identity to
 * the original, and a when over the sealed type stays exhaustive without an else branch.
 */
package com.zentetia.android.ibex.search

import android.os.Parcel
import android.os.Parcelable

/**
 * Being sealed, the subclasses listed here are the only options, which lets the compiler check
 * when expressions over them.
 */
sealed class UnitDialogOptions : Parcelable {
    object Kilogram : UnitDialogOptions() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            // The marker int must stay paired with the readInt in createFromParcel. Removing one
            // without the other would shift the read position for any values that follow in the
            // same parcel.
            out.writeInt(1)
        }

        /**
         * Zero declares that the parcel holds no file descriptors.
         */
        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR = object : Parcelable.Creator<Kilogram> {
            // apply runs readInt only to advance the parcel, then returns Kilogram itself. The int
            // read is ignored, so any value there is accepted.
            override fun createFromParcel(`in`: Parcel) = Kilogram.apply { `in`.readInt() }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int) = arrayOfNulls<Kilogram>(size)
        }
    }

    object Gram : UnitDialogOptions() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR = object : Parcelable.Creator<Gram> {
            override fun createFromParcel(`in`: Parcel) = Gram.apply { `in`.readInt() }

            override fun newArray(size: Int) = arrayOfNulls<Gram>(size)
        }
    }

    object Pound : UnitDialogOptions() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR = object : Parcelable.Creator<Pound> {
            override fun createFromParcel(`in`: Parcel) = Pound.apply { `in`.readInt() }

            override fun newArray(size: Int) = arrayOfNulls<Pound>(size)
        }
    }

    object Ounce : UnitDialogOptions() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR = object : Parcelable.Creator<Ounce> {
            override fun createFromParcel(`in`: Parcel) = Ounce.apply { `in`.readInt() }

            override fun newArray(size: Int) = arrayOfNulls<Ounce>(size)
        }
    }

    object Liter : UnitDialogOptions() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR = object : Parcelable.Creator<Liter> {
            override fun createFromParcel(`in`: Parcel) = Liter.apply { `in`.readInt() }

            override fun newArray(size: Int) = arrayOfNulls<Liter>(size)
        }
    }

    object Centiliter : UnitDialogOptions() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR = object : Parcelable.Creator<Centiliter> {
            override fun createFromParcel(`in`: Parcel) = Centiliter.apply { `in`.readInt() }

            override fun newArray(size: Int) = arrayOfNulls<Centiliter>(size)
        }
    }

    object Milliliter : UnitDialogOptions() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR = object : Parcelable.Creator<Milliliter> {
            override fun createFromParcel(`in`: Parcel) = Milliliter.apply { `in`.readInt() }

            override fun newArray(size: Int) = arrayOfNulls<Milliliter>(size)
        }
    }

    object ImpPint : UnitDialogOptions() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR = object : Parcelable.Creator<ImpPint> {
            override fun createFromParcel(`in`: Parcel) = ImpPint.apply { `in`.readInt() }

            override fun newArray(size: Int) = arrayOfNulls<ImpPint>(size)
        }
    }

    object ImpFlOz : UnitDialogOptions() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR = object : Parcelable.Creator<ImpFlOz> {
            override fun createFromParcel(`in`: Parcel) = ImpFlOz.apply { `in`.readInt() }

            override fun newArray(size: Int) = arrayOfNulls<ImpFlOz>(size)
        }
    }

    /**
     * Cancel uses the same single-int layout and is a member of the sealed type like the units, so
     * an exhaustive when over the options needs a branch for it too.
     */
    object Cancel : UnitDialogOptions() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR = object : Parcelable.Creator<Cancel> {
            override fun createFromParcel(`in`: Parcel) = Cancel.apply { `in`.readInt() }

            override fun newArray(size: Int) = arrayOfNulls<Cancel>(size)
        }
    }
}
