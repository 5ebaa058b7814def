/*
 * Moshi adapter that turns @HexColor Ints into "#rrggbb" strings and back; for example, 0xFF0000
 * becomes "#ff0000".
 */
package com.norvera.android.norvera.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class ColorAdapter {
    @ToJson fun toJson(@HexColor i: Int) =
            String.format("#%06x", i)

    /**
     * Drops the leading character and parses the rest as a Long, so eight-digit values still fit
     * after truncation to Int.
     */
    @HexColor @FromJson fun fromJson(rgb: String) =
            rgb.substring(1).toLong(16).toInt()
}
