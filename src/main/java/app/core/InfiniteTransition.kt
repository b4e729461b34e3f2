/*
 * Drives a set of child animations from one frame loop, which runs while the transition is active
 * or a start has been requested. Each frame it scales elapsed time by the coroutine's duration
 * scale. It restarts children when playback begins or the scale changes, and writes each child's
 * current value into its state so readers recompose. When the scale is zero it snaps every child
 * to its target and suspends until animations are enabled again. isActive drops to false once
 * every child reports finished.
 */
package app.core

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.first

class InfiniteTransition(label: String) {
    internal val animations: MutableVector<TransitionValue<*, *>> = mutableVectorOf()

    internal val startRequested: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Long.MIN_VALUE means no frame has been seen yet; the first frame becomes the time origin.
     */
    private var playTimeNanos: Long = Long.MIN_VALUE

    internal val isActive: MutableState<Boolean> = mutableStateOf(true)

    @Composable
    fun Content() {
        // Holds an optional override for the frame clock; while its value is null the real frame
        // time is used.
        val frameTime = remember { mutableStateOf<State<Long>?>(null) }
        if (isActive.value || startRequested.value) {
            // Keyed on this transition, so the loop survives recomposition and is cancelled when
            // the condition above turns false.
            LaunchedEffect(this) {
                var durationScale = 1f
                while (true) {
                    withInfiniteAnimationFrameNanos { frameTimeNanos ->
                        val playTime = frameTime.value?.value ?: frameTimeNanos
                        // Restart all children when playback begins or the duration scale changes
                        if (playTimeNanos == Long.MIN_VALUE || durationScale != coroutineContext.durationScale) {
                            playTimeNanos = frameTimeNanos
                            animations.forEach { it.needsReset = true }
                            durationScale = coroutineContext.durationScale
                        }
                        if (durationScale == 0f) {
                            // Animations are disabled: jump straight to the target values
                            animations.forEach { entry ->
                                @Suppress("UNCHECKED_CAST")
                                val child = entry as TransitionValue<Any?, *>
                                child.valueState.value = child.animation.targetValue
                                child.needsReset = true
                            }
                        } else {
                            // Elapsed time is divided by the scale: with scale 2f, 1,000,000 ns of
                            // real time gives 500,000 ns of animation time, so animations run at
                            // half speed.
                            val scaledPlayTime = ((playTime - playTimeNanos) / durationScale).toLong()
                            var allFinished = true
                            animations.forEach { entry ->
                                @Suppress("UNCHECKED_CAST")
                                val child = entry as TransitionValue<Any?, *>
                                if (!child.isFinished) {
                                    startRequested.value = false
                                    if (child.needsReset) {
                                        child.needsReset = false
                                        // A reset child counts from the current scaled time, so
                                        // its animation starts again at zero play time.
                                        child.startTime = scaledPlayTime
                                    }
                                    val childPlayTime = scaledPlayTime - child.startTime
                                    child.valueState.value = child.animation.getValueFromNanos(childPlayTime)
                                    child.isFinished = child.animation.isFinishedFromNanos(childPlayTime)
                                }
                                if (!child.isFinished) {
                                    allFinished = false
                                }
                            }
                            // Once every child has finished this turns false, and the effect
                            // leaves composition unless startRequested is set again.
                            isActive.value = !allFinished
                        }
                    }
                    // This wait runs outside the frame callback, so no frames are requested while
                    // animations are disabled.
                    if (durationScale == 0f) {
                        // Wait until animations are enabled again
                        snapshotFlow { coroutineContext.durationScale }.first { it > 0f }
                    }
                }
            }
        }
    }

    inner class TransitionValue<T, V : AnimationVector>(
        initialValue: T,
        targetValue: T,
        typeConverter: TwoWayConverter<T, V>,
        animationSpec: AnimationSpec<T>,
        label: String
    ) : State<T> {
        var initialValue: T = initialValue

        var targetValue: T = targetValue

        val converter: TwoWayConverter<T, V> = typeConverter

        val valueState: MutableState<T> = mutableStateOf(initialValue)

        var animationSpec: AnimationSpec<T> = animationSpec

        var animation: TargetBasedAnimation<T, V> =
            TargetBasedAnimation(animationSpec, typeConverter, initialValue, targetValue, null)

        var isFinished: Boolean = false

        /**
         * Set on restart or after values were snapped, so the next animated frame re-bases
         * startTime.
         */
        var needsReset: Boolean = false

        /**
         * Scaled play time at which this child last restarted; it is subtracted from the frame's
         * scaled time to get the child's own play time.
         */
        var startTime: Long = 0L

        override val value: T
            get() = valueState.value
    }
}
