package de.rendavia.mticket.view.ticket

import android.graphics.Canvas

/**
 * Draws a border over a view; the view passes its size from onSizeChanged before drawing.
 */
interface IBorderStrategy {
    fun drawBorder(canvas: Canvas)

    fun setDimension(w: Int, h: Int)
}
