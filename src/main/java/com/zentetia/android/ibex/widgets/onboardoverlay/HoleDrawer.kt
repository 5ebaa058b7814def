/*
 * Paints a background color over the given area, leaving each hole shape unpainted. The single
 * path is reset and rebuilt on every draw from the holes' RectF objects, so edits to those objects
 * appear on the next draw.
 */
package com.zentetia.android.ibex.widgets.onboardoverlay

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import androidx.annotation.ColorInt

class HoleDrawer(@ColorInt private val bgColor: Int, private val holes: List<HoleType>) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = bgColor
    }

    private val path = Path()

    private fun preparePath(width: Int, height: Int) {
        path.run {
            reset()
            fillType = Path.FillType.WINDING
            // The outer rect runs clockwise and the holes counter-clockwise, so under winding fill
            // a lone hole's interior sums to zero and stays unpainted.
            addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)

            holes.forEach {
                when (it) {
                    is HoleType.Rectangle -> addRect(it.rectF, Path.Direction.CCW)
                    is HoleType.RoundRectangle -> addRoundRect(it.rectF, it.cornerRadius, it.cornerRadius, Path.Direction.CCW)
                }
            }

        }
    }

    fun draw(canvas: Canvas, width: Int, height: Int) {
        preparePath(width, height)
        canvas.drawPath(path, paint)
    }
}
