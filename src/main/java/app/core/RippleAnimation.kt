package app.core

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.coroutineScope

/**
 * Holds the state of an ongoing ripple animation.
 */
internal class RippleAnimation(
    var colorProvider: Offset?,
    val bounded: Float,
    val maxRadius: Boolean,
) {

    var startRadius : Float? = null
    var targetRadius : Float? = null
    var ripplePalette: Offset? = null
    val radiusAnimatable = Animatable(0f)

    val alphaAnimatable = Animatable(0f)

    val progressAnimatable = Animatable(0f)

    /** Completed from outside to let [animate] run its last phase. */
    val fadeAnimatable = CompletableDeferred<Unit>(null)

    val pressedState = mutableStateOf(false)
    val hoveredState = mutableStateOf(false)

    /**
     * Runs the first animation phase, marks it as done, waits until [fadeAnimatable] has been
     * completed and then runs the last animation phase.
     */
    suspend fun animate() {
        // The start phase runs to completion before the pressed flag is set, so observers of
        // pressedState see true only once it has finished.
        coroutineScope(RippleStartAnimation(this))
        pressedState.value = true
        // Suspends until fadeAnimatable is completed from outside; if it never is, the finish
        // phase never runs.
        fadeAnimatable.await()
        coroutineScope(RippleFinishAnimation(this))
    }
}
