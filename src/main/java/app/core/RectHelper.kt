/*
 * Lets an Android Drawable be drawn in Compose as a Painter. rememberPainter keeps one
 * DrawablePainter per drawable across recompositions. The painter registers a callback on the
 * drawable: each invalidation bumps a Compose int state that onDraw reads, which triggers a
 * redraw, and scheduled frames run through a main-thread Handler, so animated drawables keep
 * advancing.
 */
@file:JvmName("RectHelper")

package app.core

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import kotlin.math.roundToInt

@Composable
fun rememberPainter(drawable: Drawable): Painter = remember(drawable) { DrawablePainter(drawable) }

class DrawablePainter(val drawable: Drawable) : Painter() {
    /**
     * Read in onDraw only so the draw depends on it; its value has no meaning.
     */
    private var invalidateTick by mutableIntStateOf(0)
    private val handler = Handler(Looper.getMainLooper())

    private val callback = object : Drawable.Callback {
        override fun invalidateDrawable(d: Drawable) {
            invalidateTick++
        }

        override fun scheduleDrawable(d: Drawable, what: Runnable, time: Long) {
            handler.postAtTime(what, time)
        }

        override fun unscheduleDrawable(d: Drawable, what: Runnable) {
            handler.removeCallbacks(what)
        }
    }

    init {
        // Replaces any callback the drawable already had; the painter keeps the callback in a
        // field so it stays referenced.
        drawable.callback = callback
    }

    /**
     * A negative intrinsic dimension, such as the -1 a ColorDrawable reports, gives
     * Size.Unspecified, so layout decides the size.
     */
    override val intrinsicSize: Size
        get() = if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        } else {
            Size.Unspecified
        }

    override fun DrawScope.onDraw() {
        invalidateTick
        // Bounds follow the draw size each frame, rounded to whole pixels, so 10.6 by 4.4 becomes
        // 11 by 4.
        drawIntoCanvas { canvas ->
            drawable.setBounds(0, 0, size.width.roundToInt(), size.height.roundToInt())
            drawable.draw(canvas.nativeCanvas)
        }
    }
}
