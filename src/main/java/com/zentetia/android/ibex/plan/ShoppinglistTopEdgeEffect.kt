/*
 * Top edge effect whose getDistance, added in API 31, always returns 0.
 */
package com.zentetia.android.ibex.plan

import android.content.Context
import android.widget.EdgeEffect

class ShoppinglistTopEdgeEffect(context: Context) : EdgeEffect(context) {
    override fun getDistance(): Float {
        return 0.0f
    }
}
