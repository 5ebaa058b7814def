/*
 * Pairs a suggestion text with two optional images, positive and negative.
 */
package com.zentetia.android.ibex.search

import com.zentetia.android.ibex.network.models.ImageResource

data class NetworkSuggestion(
    val suggestion: String,
    val positiveImage: ImageResource?,
    val negativeImage: ImageResource?
)
