package de.rendavia.cibo.fragments.localbeoutstats

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import eos.GraphState

/**
 * This View is used to paint a column of the statistics diagram.
 * Each line runs from the current state at the left edge to the target state at the right edge,
 * both set by calling the [setStates] method. Nothing is painted while no target state is set.
 */
class GraphColumnView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    /**
     * Totals are scaled against this value: a total of 1000 lands at half the view height, and
     * 2000 lands on the top edge.
     */
    private val maxRssi = 2000f
    private lateinit var currentState: GraphState
    private var targetState: GraphState? = null

    private val paint: Paint

    private val density = resources.displayMetrics.density

    init {
        paint = Paint()
        paint.strokeWidth = 2 * density
        paint.style = Paint.Style.STROKE
        paint.isAntiAlias = true
    }

    /**
     * Sets the dash pattern to draw lines with.
     *
     * @param dist The length of the dashes.
     * @param start The length of the space between dashes.
     */
    private fun setDashPattern(dist: Float, start: Float) {
        // Each dash and gap pair is repeated, and phase 0 starts the line with a dash.
        paint.pathEffect = DashPathEffect(floatArrayOf(dist, start, dist, start), 0f)
    }

    /**
     * Sets the two states (current & target) that the lines are painted according to.
     */
    fun setStates(currentState: GraphState, targetState: GraphState?) {
        this.currentState = currentState
        this.targetState = targetState
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // targetState only becomes non-null through setStates, which also assigns the lateinit
        // currentState, so past this point currentState is initialised.
        val targetState = this.targetState ?: return

        // draw total column:
        paint.color = Color.parseColor("#4f81bd")
        setDashPattern(2f, 2f)
        canvas.drawLine(
            0f,
            (1 - currentState.total() / maxRssi) * height,
            width.toFloat(),
            (1 - targetState.total() / maxRssi) * height,
            paint
        )

        // draw segments:
        paint.color = Color.parseColor("#0000ff")
        setDashPattern(10f, 10f)
        // Segment values are used directly as fractions of the height: 0 draws at the bottom edge
        // and 1 at the top.
        canvas.drawLine(
            0f,
            (1 - currentState.segments().first()).toFloat() * height,
            width.toFloat(),
            (1 - targetState.segments().first()).toFloat() * height,
            paint
        )

        paint.color = Color.parseColor("#a52a2a")
        setDashPattern(30f, 30f)
        canvas.drawLine(
            0f,
            (1 - currentState.segments().second()).toFloat() * height,
            width.toFloat(),
            (1 - targetState.segments().second()).toFloat() * height,
            paint
        )

        paint.color = Color.parseColor("#ffa500")
        setDashPattern(10f, 10f)
        canvas.drawLine(
            0f,
            (1 - currentState.segments().third()).toFloat() * height,
            width.toFloat(),
            (1 - targetState.segments().third()).toFloat() * height,
            paint
        )

        paint.color = Color.parseColor("#008000")
        setDashPattern(30f, 30f)
        canvas.drawLine(
            0f,
            (1 - currentState.segments().fourth()).toFloat() * height,
            width.toFloat(),
            (1 - targetState.segments().fourth()).toFloat() * height,
            paint
        )
    }
}
