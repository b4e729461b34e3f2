/*
 * A suspend function object that animates a snackbar's scale with the given spec.
 */
package app.core

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope

class SnackbarScaleAnimation(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val visible: Boolean,
    private val animationSpec: AnimationSpec<Float>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Targets full scale when visible and 0.8 when hidden. Starting a new animateTo on the
        // same Animatable cancels one that is already running.
        animatable.animateTo(if (visible) 1.0f else 0.8f, animationSpec)
    }
}
