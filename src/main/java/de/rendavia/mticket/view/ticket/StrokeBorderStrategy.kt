/*
 * Draws a rectangular outline from the origin to the size last given to setDimension. The Paint is
 * built once at construction with a stroke width converted from dp and a color parsed from the
 * color string. The size has to be set, for example from a view's size change, before drawBorder
 * is called; until then drawBorder draws nothing and only logs a warning.
 */
package de.rendavia.mticket.view.ticket

import android.graphics.Canvas
import android.graphics.Paint

import de.rendavia.mticket.common.GraphicUtils
import de.rendavia.mticket.common.LogCat
import de.rendavia.mticket.helper.EosViewUtils

class StrokeBorderStrategy(
    val color: String,
    val width: Int
) : IBorderStrategy {
    private val TAG = "BorderStrategy"

    private val paint: Paint = Paint().apply {
        strokeWidth = EosViewUtils.dpToPx(width).toFloat()
        // The qualified reference is needed because inside apply, color alone means the Paint's
        // own color property, not the constructor string.
        color = GraphicUtils.parseColor(this@StrokeBorderStrategy.color)
        style = Paint.Style.STROKE
    }

    private var dimensions: Pair<Float, Float>? = null

    override fun drawBorder(canvas: Canvas) {
        dimensions?.let { dim ->
            canvas.drawRect(0f, 0f, dim.first, dim.second, paint)
        } ?: kotlin.run {
            LogCat.w(
                TAG,
                "Set dimensions before calling draw Border. In View class use the method onSizeChanged()"
            )
        }
    }

    override fun setDimension(w: Int, h: Int) {
        dimensions = w.toFloat() to h.toFloat()
    }
}
