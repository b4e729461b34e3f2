/*
 * Picks an interaction object that matches the current elevation and passes it, with the target
 * elevation, to SwipeAnimationSpecs.animateToState.
 */
package app.core

internal class ButtonElevationCollector(
    private val elevationState: Animatable<Dp2, AnimationVector1D>,
    private val elevationValue: Float,
    private val elevationDefaults: ButtonElevationAnimator,
    private val interactionSource: MarkerInterface5?,
) {

    suspend fun animate() {
        // The current value is checked against the pressed, focused and disabled defaults in that
        // order, and the first equal one wins. When none match, null is passed on.
        val state = when (elevationState.value) {
            elevationDefaults.pressedElevation -> {
                NanoValue(Offset.ZERO)
            }

            elevationDefaults.focusedElevation -> {
                PlaceholderImpl2()
            }

            elevationDefaults.disabledElevation -> {
                Marker7()
            }

            else -> {
                null
            }
        }
        SwipeAnimationSpecs.animateToState(elevationState, elevationValue, state, interactionSource)
    }
}
