/*
 * Overlay view that dims its area except for holes over chosen target views. drawHolesForViews
 * copies each target's global visible bounds into its hole's RectF, then builds a new HoleDrawer
 * and requests a redraw. onDraw delegates to that drawer and draws nothing before the first call.
 */
package com.zentetia.android.ibex.widgets.onboardoverlay

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.garneLor.garneLor.R

class OnboardView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {
    private var drawer: HoleDrawer? = null

    private var bgColor: Int = ResourcesCompat.getColor(resources, R.color.dimmed_bg, null)

    private fun setHoles(holes: List<HoleType>) {
        drawer = HoleDrawer(bgColor, holes)
        invalidate()
    }

    /**
     * Bounds are in global coordinates, so holes line up with targets only where this view's
     * origin matches that frame's origin; the HoleType objects passed in are modified.
     */
    fun drawHolesForViews(vararg viewToHighlight: HighlightedView) {
        for (view in viewToHighlight) {
            when (view.holeType) {
                is HoleType.Rectangle -> {
                    val rect = Rect()
                    view.targetView.getGlobalVisibleRect(rect)

                    (view.holeType as HoleType.Rectangle).rectF.set(rect)

                }
                is HoleType.RoundRectangle -> {
                    val rect = Rect()
                    view.targetView.getGlobalVisibleRect(rect)

                    (view.holeType as HoleType.RoundRectangle).rectF.set(rect)
                }
            }
        }
        setHoles(viewToHighlight.map { it.holeType })
    }

    init {
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.let {
            drawer?.draw(it, width, height)
        }
    }
}
