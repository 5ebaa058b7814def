/*
 * Wraps the list of Asset entries; assets has no default.
 */
package com.zentetia.android.ibex.network.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ImageResource(val assets: List<Asset>)
