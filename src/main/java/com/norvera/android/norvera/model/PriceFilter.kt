/*
 * Carries an optional price range and the unit the price applies to. It is read from JSON with
 * Moshi and sent between Android components as a Parcelable. writeToParcel and CREATOR must handle
 * the three fields in the same order: min, max, perUnit.
 */
package com.norvera.android.norvera.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PriceFilter(
    var min: Float? = null,
    var max: Float? = null,
    @Json(name = "per_unit")
    var perUnit: QuantityUnit? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each nullable field is written as a presence flag, 1 or 0, and is followed by its value
        // only when the flag is 1.
        min?.apply {
            out.writeInt(1)
            out.writeFloat(this)
        } ?: out.writeInt(0)
        max?.apply {
            out.writeInt(1)
            out.writeFloat(this)
        } ?: out.writeInt(0)
        perUnit?.apply {
            out.writeInt(1)
            // The enum travels as its constant name, and valueOf throws on read if that name is
            // unknown.
            out.writeString(this.name)
        } ?: out.writeInt(0)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PriceFilter> = object : Parcelable.Creator<PriceFilter> {
            override fun createFromParcel(parcel: Parcel): PriceFilter {
                return PriceFilter(
                    if (parcel.readInt() != 0) parcel.readFloat() else null,
                    if (parcel.readInt() != 0) parcel.readFloat() else null,
                    if (parcel.readInt() != 0) QuantityUnit.valueOf(parcel.readString()!!) else null
                )
            }

            override fun newArray(size: Int): Array<PriceFilter?> {
                return arrayOfNulls(size)
            }
        }
    }
}
