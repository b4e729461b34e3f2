/*
 * Jumps the given elevation animator straight to a float value converted to dp, with no animated
 * transition.
 */
package app.core

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

private suspend fun animateElevation(
        elevationAnimator: Animatable<Dp, AnimationVector1D>,
        elevationDp: Float
    ) {
        elevationAnimator.snapTo(elevationDp.dp)
    }
