/*
 * Font size classes derived from the system font scale.
 */
package com.zentetia.android.ibex.utils

enum class FontScale {
    Small, Normal, Large, Largest
}
