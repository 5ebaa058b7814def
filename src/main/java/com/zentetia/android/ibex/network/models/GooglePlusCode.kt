/*
 * A location's plus code as compound and global strings, each defaulting empty.
 */
package com.zentetia.android.ibex.network.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep()
@JsonClass(generateAdapter = true)
data class GooglePlusCode (
        val compound_code: String = "",
        val global_code: String = ""
)
