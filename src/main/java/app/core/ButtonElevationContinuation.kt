/*
 * Builds a coroutine block that jumps the given Dp animatable straight to an elevation, with no
 * animation.
 */
package app.core

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope

internal fun snapToElevation(
    animatable: Animatable<Dp, AnimationVector1D>,
    elevation: Float
): suspend CoroutineScope.() -> Unit = {
    animatable.snapTo(Dp(elevation))
}
