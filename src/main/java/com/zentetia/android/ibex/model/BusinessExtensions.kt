/*
 * Picks a single logotype URL for a Business. Each property tries its preferred variant first,
 * then the other variant, and returns an empty string when neither has a URL.
 */
package com.zentetia.android.ibex.model

import com.zentetia.android.ibex.network.models.Business

val Business.positiveLogotypeWithFallback : String
    get() {
        // Only the first image of each list counts, and a first image with a null url falls
        // through to the other list.
        val positiveLogotypes = positiveLogotypes.takeIf { it.isNotEmpty() }?.first()?.url
        if (positiveLogotypes != null) return positiveLogotypes
        else {
            val negativeLogotypes = negativeLogotypes.takeIf { it.isNotEmpty() }?.first()?.url
            if (negativeLogotypes != null) return negativeLogotypes
            else return ""
        }
    }

val Business.negativeLogotypeWithFallback : String
    get() {
        val negativeLogotypes = negativeLogotypes.takeIf { it.isNotEmpty() }?.first()?.url
        if (negativeLogotypes != null) return negativeLogotypes
        else {
            val positiveLogotypes = positiveLogotypes.takeIf { it.isNotEmpty() }?.first()?.url
            if (positiveLogotypes != null) return positiveLogotypes
            else return ""
        }
    }
