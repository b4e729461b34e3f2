package app.core

import androidx.compose.animation.core.AnimationSpec

/**
 * Animates the state layer's alpha to [alpha] using [animationSpec].
 */
internal suspend fun AnimatableValueState.handleInteraction(
  alpha: Float,
  animationSpec: AnimationSpec<Float>
) {
  value.runAnimation(alpha, animationSpec)
}
