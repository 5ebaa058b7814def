/*
 * Maps a JSON string to the QuantityUnit whose unit equals it, falling back to Piece when nothing
 * matches, and writes a unit back as that string.
 */
package com.norvera.android.norvera.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class QuantityUnitAdapter {

    @FromJson
    fun fromJson(type: String): QuantityUnit {
        QuantityUnit.values().forEach {
            if (it.unit == type) {
                return it
            }
        }
        return QuantityUnit.Piece
    }

    @ToJson
    fun toJson(type: QuantityUnit): String {
        return type.unit
    }
}
