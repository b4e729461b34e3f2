/*
 * Launches a coroutine in the caller's scope that animates the animation's g to zero over 150 ms
 * with linear easing, and returns its Job.
 */
package app.core

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RippleFadeOut(private val animation: RippleAnimation) {

    fun run(scope: CoroutineScope) = scope.launch {
        animation.g.animateTo(
            targetValue = 0f,
            animationSpec = tween(
                durationMillis = 150,
                easing = LinearEasing
            )
        )
    }
}
