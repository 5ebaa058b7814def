package com.zentetia.android.ibex.utils.annotations

import android.graphics.Color
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Moshi adapter for [HexColor] values. A missing leading hash is added before parsing;
 * unparseable values become 0.
 */
class ColorAdapter {

    @ToJson
    fun toJson(@HexColor color: Int): String = "#%06x".format(color)

    @FromJson
    @HexColor
    fun fromJson(rgb: String): Int {
        return try {
            // Empty or single-character input yields 0 without parsing.
            if (rgb.length < 2) {
                0
            } else {
                // A value such as "ff0000" is parsed as "#ff0000".
                Color.parseColor(if (rgb[0] == '#') rgb else "#$rgb")
            }
        } catch (ignored: Exception) {
            0
        }
    }
}
