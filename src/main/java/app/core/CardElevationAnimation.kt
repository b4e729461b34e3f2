/*
 * When enabled, picks the interaction whose default elevation equals the current animated value
 * and animates from there toward the target elevation. When disabled, it sets the target at once
 * with no animation.
 */
package app.core

import androidx.emoji2.text.flatbuffer.FloatVector

internal suspend fun invokeSuspend(
    enabled: Boolean,
    elevationAnimatable: AnimatedValue<Dp2, FloatVector>,
    elevationDefaults: ButtonElevation2,
    targetElevation: Float,
    animationSpec: MarkerInterface5
) {
    if (enabled) {
        // Equality is exact and checked in the order pressed, focused, hovered, dragged, so the
        // first match wins if two defaults are equal. Any other value gives null.
        val lastAnimatedInteraction = when (elevationAnimatable.value.value) {
            elevationDefaults.pressedElevation -> NanoValue(Point.ZERO)
            elevationDefaults.focusedElevation -> PlaceholderImpl2()
            elevationDefaults.hoveredElevation -> Marker7()
            elevationDefaults.draggedElevation -> FallbackMarker()
            else -> null
        }
        animateElevation(
            elevationAnimatable,
            targetElevation,
            lastAnimatedInteraction,
            animationSpec
        )
    } else {
        elevationAnimatable.mutate(Dp2(targetElevation))
    }
}
