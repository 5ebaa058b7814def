/*
 * Supplies RecyclerView edge effects. On Android 12 (API 31, S) and newer it swaps the top-edge
 * effect for ShoppinglistTopEdgeEffect; other edges and older versions keep the default.
 */
package com.zentetia.android.ibex.plan

import android.os.Build
import android.widget.EdgeEffect
import androidx.recyclerview.widget.RecyclerView

class ShoppinglistEdgeEffectFactory : RecyclerView.EdgeEffectFactory() {

    override fun createEdgeEffect(view: RecyclerView, direction: Int): EdgeEffect {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && direction == DIRECTION_TOP) {
            return ShoppinglistTopEdgeEffect(view.context)
        }
        return super.createEdgeEffect(view, direction);
    }
}
