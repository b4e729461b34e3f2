package eos.uptrade.ui_components.drawable

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.BlendMode
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.SystemClock
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import eos.uptrade.ui_components.R
import kotlin.math.sin

/**
 * Tiles each layer across the width, scrolling it at its own speed with a sinusoidal wobble, and
 * keeps requesting redraws while it is drawn.
 */
class WaveDrawable(context: Context) : Drawable() {

    /**
     * This runnable runs every [UPDATE_INTERVAL_MILLIS].
     * While the offsets of the wave layers are computed based on the system time,
     * the drawing of the layers is only triggered periodically through this runnable.
     */
    private val invalidateRunnable = Runnable {
        invalidateSelf()
    }

    private val density: Float

    private var waveLayers: List<Drawable>

    init {
        // Load the definitions of the individual wave layers.
        waveLayers = layerResIds.map {
            // Throws if a drawable cannot be loaded. Layer i reads index i of each companion list,
            // so all four lists must keep the same length.
            ContextCompat.getDrawable(context, it)!!
        }
        // This is used to adjust animation speed from dp/s to px/s.
        density = context.resources.displayMetrics.density
    }

    override fun draw(canvas: Canvas) {
        val now = SystemClock.elapsedRealtime()
        val canvasWidth = bounds.width()

        for ((i, layer) in waveLayers.withIndex()) {
            val velocity = layerVelocities[i]
            // Layers without a positive width are skipped, since the Long modulo below would
            // divide by zero.
            val layerWidth = layer.bounds.width()
            if (layerWidth <= 0) continue
            val jitterPeriod = layerJitterPeriod[i]
            val jitterPeriodMillis = jitterPeriod * 1_000

            // Add a little jagging to make the drawable look more like water and less like conveyor belts.
            val jitterRadians =
                (now % jitterPeriodMillis) / jitterPeriodMillis.toFloat() * 2 * Math.PI
            // Sine divided by 2π keeps jitter within about ±0.159.
            val jitter = (sin(jitterRadians) / 2 / Math.PI).toFloat()

            val speed = velocity * 0.5f * density
            // Time for one layer width to scroll past, e.g. width 1000 px, velocity 2, density 2
            // gives speed 2 px/s and 500000 ms. Negative velocities give a negative period, but
            // now % period stays positive.
            val xOffsetMillis = (layerWidth * 1_000f / speed).toLong()
            val xOffset =
                (layerJitter[i] * jitter * jitterPeriod +
                        (now % xOffsetMillis) / 1_000f * velocity) * (0.5f * density)

            // Shifts the first tile to start at or left of 0 so the tiles cover the whole canvas.
            var x = xOffset % layerWidth
            if (x > 0) x -= layerWidth

            while (x < canvasWidth) {
                // The finally block restores the translation even if a layer throws.
                val save = canvas.save()
                canvas.translate(x, 0f)
                try {
                    layer.draw(canvas)
                } finally {
                    canvas.restoreToCount(save)
                }
                x += layerWidth
            }
        }

        // Dropping the pending callback first keeps only one redraw queued when draw runs more
        // often than the interval.
        unscheduleSelf(invalidateRunnable)
        scheduleSelf(invalidateRunnable, SystemClock.uptimeMillis() + UPDATE_INTERVAL_MILLIS)
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun getIntrinsicHeight(): Int {
        // Layer bounds start empty, so this is 0 until setBounds has run.
        return waveLayers.maxOf {
            it.bounds.height()
        }
    }

    override fun getIntrinsicWidth(): Int {
        return waveLayers.maxOf {
            it.bounds.width()
        }
    }

    override fun setAlpha(alpha: Int) {
        waveLayers.forEach {
            it.alpha = alpha
        }
    }

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        waveLayers.forEach {
            // Integer division, e.g. height 250 over intrinsic 100 gives scale 2; any height below
            // the intrinsic height gives 0.
            val scale = (bottom - top) / it.intrinsicHeight
            it.setBounds(0, 0, it.intrinsicWidth * scale, it.intrinsicHeight * scale)
        }
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        waveLayers.forEach {
            it.colorFilter = colorFilter
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    override fun setTintBlendMode(blendMode: BlendMode?) {
        waveLayers.forEach {
            it.setTintBlendMode(blendMode)
        }
    }

    override fun setTintList(tint: ColorStateList?) {
        waveLayers.forEach {
            it.setTintList(tint)
        }
    }

    override fun setTintMode(tintMode: PorterDuff.Mode?) {
        waveLayers.forEach {
            it.setTintMode(tintMode)
        }
    }

    companion object {
        // The wave consists of several layers. Add layer resources and their speed here:
        private val layerResIds = listOf(
            R.drawable.eos_ui_wave_0, R.drawable.eos_ui_wave_1, R.drawable.eos_ui_wave_2
        )
        /**
         * Velocities in dp/s, converted to px with 0.5 * density; a negative value scrolls the
         * other way.
         */
        private val layerVelocities = listOf(2.0f, -5.0f, 7.0f)
        private val layerJitter = listOf(10.0f, 7.0f, 7.0f)
        /**
         * Jitter periods in seconds, also multiplied into the jitter amplitude.
         */
        private val layerJitterPeriod = listOf(47L, 37L, 29L)

        /**
         * The period between two redraws of this drawable in milliseconds.
         */
        private const val UPDATE_INTERVAL_MILLIS =
            100L // ms

        private const val velocityRefDipsPerSecond = 0.5f
    }
}
