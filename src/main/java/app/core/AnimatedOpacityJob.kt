/*
 * Suspends while fading an Animatable to opacity 1 when visible or 0 otherwise, then notifies the
 * caller.
 */
package app.core

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

class AnimatedOpacityJob(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val targetVisible: Boolean,
    private val animationSpec: AnimationSpec<Float>,
    private val onAnimationEnd: () -> Unit,
) {
    suspend fun run() {
        val target = if (targetVisible) 1f else 0f
        animatable.animateTo(target, animationSpec)

        // Skipped if the animation is cancelled or interrupted, since animateTo then throws.
        onAnimationEnd()
    }
}
