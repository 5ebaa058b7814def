/*
 * Tells how a thumbnail is supplied: not at all, by a drawable resource id, or by a URL string.
 * NotUsed is a single shared object. Resource and URL each compare by their one value.
 */
package com.zentetia.android.ibex.ui.offerdetails

import androidx.annotation.DrawableRes

sealed class ThumbImage {
    object NotUsed : ThumbImage()
    class Resource(@DrawableRes val resId: Int) : ThumbImage() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Resource) return false

            if (resId != other.resId) return false

            return true
        }

        override fun hashCode(): Int {
            // The resource id serves directly as the hash, which agrees with equals comparing only
            // resId.
            return resId
        }

        override fun toString(): String {
            return "Resource(resId=$resId)"
        }
    }

    class URL(val url: String) : ThumbImage() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is URL) return false

            if (url != other.url) return false

            return true
        }

        override fun hashCode(): Int {
            // Uses the string's own hash, so two URL instances with the same text hash alike.
            return url.hashCode()
        }

        override fun toString(): String {
            return "URL(url=$url)"
        }
    }
}
