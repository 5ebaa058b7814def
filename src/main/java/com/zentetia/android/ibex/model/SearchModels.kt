/*
 * Deep-copies a Parcelable by writing it into a pooled Parcel and reading it back with the
 * object's own class loader.
 */
package com.zentetia.android.ibex.model

import android.os.Parcel
import android.os.Parcelable

fun <T : Parcelable> deepClone(objectToClone: T): T {
    var clone: Parcelable?
    var parcel: Parcel? = null
    try {
        parcel = Parcel.obtain()
        parcel.writeParcelable(objectToClone, 0)
        // Rewinds so the read starts at the object just written.
        parcel.setDataPosition(0)
        clone = parcel.readParcelable(objectToClone.javaClass.classLoader)
    } finally {
        // Runs even when reading throws, so the Parcel always goes back to the pool.
        parcel?.recycle()
    }
    return clone as T
}
