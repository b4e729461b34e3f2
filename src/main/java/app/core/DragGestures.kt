package app.core

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.isOutOfBounds
import androidx.compose.ui.input.pointer.positionChangeIgnoreConsumed

/**
 * Pointer input helpers that wait for drags and long presses of a single pointer.
 */
object DragGestures {

    /**
     * Maps x to the ratio and y to the scale; fromRatios puts them back unchanged, so Offset(3, 5)
     * gives ratio 3, scale 5 and back Offset(3, 5).
     */
    private object ForwardAxisConverter : TimeScale {
        override fun toRatio(offset: Offset): Float = offset.x

        override fun toScale(offset: Offset): Float = offset.y

        override fun fromRatios(xRatio: Float, yRatio: Float): Offset =
            Offset(xRatio, yRatio)
    }

    /**
     * Swaps the axes both ways: Offset(3, 5) gives ratio 5, scale 3, and fromRatios(5, 3) rebuilds
     * Offset(3, 5).
     */
    private object ReverseAxisConverter : TimeScale {
        override fun toRatio(offset: Offset): Float = offset.y

        override fun toScale(offset: Offset): Float = offset.x

        override fun fromRatios(xRatio: Float, yRatio: Float): Offset =
            Offset(yRatio, xRatio)
    }

    val forwardAxis: TimeScale = ForwardAxisConverter
    val reverseAxis: TimeScale = ReverseAxisConverter

    /**
     * About 0.00694 per unit, so a movement of 144 units scales to 1.0.
     */
    const val dragScale = 0.125f / 18

    /**
     * Returns `true` if the pointer with [pointerId] is missing from [event] or no longer pressed.
     */
    fun isPointerUp(event: PointerEvent, pointerId: PointerId): Boolean {
        // A pointer absent from the event counts as up, because a null change fails the pressed
        // check.
        return (event.changes.find { it.id == pointerId }?.pressed == true).not()
    }

    /**
     * Waits until the pointer with [pointerId] moves or is lifted. When it is lifted while another
     * pointer is still pressed, that pointer is followed instead.
     *
     * @return The change that moved, or the last lifted change, or `null` if the pointer was
     * already up, is missing from an event or the returned change was consumed.
     *
     * @see awaitLongPressOrCancellation
     */
    suspend fun AwaitPointerEventScope.awaitDragOrCancellation(
        pointerId: PointerId
    ): PointerInputChange? {
        // Returns before awaiting anything, so a gesture that already ended never waits for the
        // next event.
        if (isPointerUp(currentEvent, pointerId)) {
            return null
        }
        var pointer = pointerId

        while (true) {
            val event = awaitPointerEvent(PointerEventPass.Main)
            val dragEvent = event.changes.firstOrNull { it.id == pointer } ?: return null

            if (dragEvent.changedToUpIgnoreConsumed()) {
                // When the followed pointer lifts, another pressed pointer takes over and waiting
                // continues. The lift itself is not returned.
                val otherDown = event.changes.firstOrNull { it.pressed }
                if (otherDown == null) {
                    // This is the last "up"
                    return if (dragEvent.isConsumed) {
                        null
                    } else {
                        dragEvent
                    }
                } else {
                    pointer = otherDown.id
                }
            } else {

                // Consumption is ignored here so that a consumed move still ends the wait, but
                // with null rather than being skipped.
                val hasDragged = dragEvent.positionChangeIgnoreConsumed() != Offset.Zero

                if (hasDragged) {
                    return if (dragEvent.isConsumed) {
                        null
                    } else {
                        dragEvent
                    }
                }
            }
        }
    }

    /**
     * Waits for the long press timeout while the pointer with [pointerId] stays down.
     *
     * @return The latest change of the pressed pointer when the timeout passes, or `null` if the
     * pointers go up, an event is consumed or a pointer leaves the bounds before that.
     */
    suspend fun AwaitPointerEventScope.awaitLongPressOrCancellation(
        pointerId: PointerId
    ): PointerInputChange? {
        if (isPointerUp(currentEvent, pointerId)) {
            return null
        }
        val initialDown = currentEvent.changes.firstOrNull { it.id == pointerId } ?: return null

        var longPress: PointerInputChange? = null
        var currentDown = initialDown
        val longPressTimeout = viewConfiguration.longPressTimeoutMillis
        try {
            // The timeout throws PointerEventTimeoutCancellationException, caught below. Ending
            // the loop first means the gesture was cancelled.
            withTimeout(longPressTimeout) {
                var finished = false
                while (!finished) {
                    val event = awaitPointerEvent(PointerEventPass.Main)
                    if (event.changes.all { it.changedToUpIgnoreConsumed() }) {
                        finished = true
                    }
                    if (event.changes.any { it.isConsumed || it.isOutOfBounds(size, extendedTouchPadding) }) {
                        finished = true
                    }

                    // Another gesture may consume the event in the final pass
                    val consumeCheck = awaitPointerEvent(PointerEventPass.Final)
                    if (consumeCheck.changes.any { it.isConsumed }) {
                        finished = true
                    }

                    // If the tracked pointer lifts while another is pressed, that pointer becomes
                    // the long-press candidate.
                    if (isPointerUp(event, currentDown.id)) {
                        val newPressed = event.changes.firstOrNull { it.pressed }
                        if (newPressed != null) {
                            currentDown = newPressed
                            longPress = currentDown
                        } else {
                            finished = true
                        }
                    } else {
                        longPress = event.changes.firstOrNull { it.id == currentDown.id }
                    }
                }
            }
            return null
        } catch (_: PointerEventTimeoutCancellationException) {
            // The pointer was still down when the timeout passed
            return longPress ?: initialDown
        }
    }

    /**
     * Calls [onDrag] for each movement of the pointer with [pointerId], following another pressed
     * pointer when the dragged one is lifted.
     *
     * @return `true` if the drag ended with the pointer going up, `false` if it was cancelled.
     */
    suspend fun AwaitPointerEventScope.drag(pointerId: PointerId, onDrag: (PointerInputChange) -> Unit): Boolean {
        var pointer = pointerId
        while (true) {
            // Each wait follows the id of the last change, so a handover to another pointer
            // carries across iterations.
            val dragEvent = awaitDragOrCancellation(pointerId = pointer) ?: return false
            // Only an unconsumed final lift reaches here, since consumed lifts come back as null.
            if (dragEvent.changedToUpIgnoreConsumed()) {
                return true
            }
            onDrag(dragEvent)
            pointer = dragEvent.id
        }
    }
}
