/*
 * Animates an anchored draggable state to the anchor position of a target value, feeding each
 * animation frame to dragTo inside anchoredDrag; a target with no anchor leaves it unmoved.
 */
package app.core

import androidx.compose.animation.core.animate
import androidx.compose.foundation.gestures.AnchoredDraggableState

internal suspend fun <T> animateTo(draggableState: AnchoredDraggableState<T>, target: T, initialVelocity: Float) {
    draggableState.anchoredDrag(target) { anchors ->
        val target = anchors[target]
        if (target != null) {
            // An unset offset (NaN) starts the animation from 0.
            var anim = if (draggableState.value.isNaN()) 0f else draggableState.value
            animate(
                    initialValue = anim,
                    targetValue = target,
                    initialVelocity = initialVelocity,
                    animationSpec = draggableState.animationSpec,
            ) { value, velocity ->
                dragTo(value, velocity)
                anim = value
            }
        }
    }
}
