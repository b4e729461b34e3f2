/*
 * Runs the animation phases of a snapping scroll on a Compose AnimationState: a decay toward a
 * target, a spec-driven animation toward a target, and an approach followed by a snap offset. The
 * two animation routines count the distance their step object consumes in a FloatHolder. They
 * return the distance still left to the target together with the state, so a later phase can
 * continue from its velocity. coerceToTarget clamps a value so that it never passes a target in
 * the target's direction.
 */
package app.core

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.copy

object AnimationSpecs {

    @JvmField
    val MIN_FLING_VELOCITY: Float = 400f

    suspend fun decayToTarget(
        scope: SnapScrollScope,
        targetOffset: Float,
        animationState: AnimationState<Float, AnimationVector1D>,
        decaySpec: DecayAnimationSpec<Float>,
        listener: AnimationStepListener,
    ): AnimationOutcome<Float, AnimationVector1D> {
        val consumed = FloatHolder()
        // Runs as a continuation of a previous animation only while the state still has velocity.
        val sequential = animationState.velocity != 0.0f
        animationState.animateDecay(
            decaySpec,
            sequential,
            DecayStep(targetOffset, consumed, scope, listener),
        )
        // Remaining distance is target minus consumed: a target of 300 with 250 consumed returns
        // 50.
        return AnimationOutcome(targetOffset - consumed.value, animationState)
    }

    suspend fun animateToTarget(
        scope: SnapScrollScope,
        targetOffset: Float,
        cancelOffset: Float,
        animationState: AnimationState<Float, AnimationVector1D>,
        animationSpec: AnimationSpec<Float>,
        onStep: (Float) -> Unit,
    ): AnimationOutcome<Float, AnimationVector1D> {
        val consumed = FloatHolder()
        val initialVelocity = animationState.velocity
        val sequential = animationState.velocity != 0.0f
        animationState.animateTo(
            targetOffset,
            animationSpec,
            sequential,
            TargetStep(cancelOffset, consumed, scope, onStep),
        )
        // The final velocity never overshoots the velocity the animation started with.
        val finalVelocity = coerceToTarget(animationState.velocity, initialVelocity)
        return AnimationOutcome(
            targetOffset - consumed.value,
            animationState.copy(velocity = finalVelocity),
        )
    }

    suspend fun approachAndSnap(
        scope: SnapScrollScope,
        targetOffset: Float,
        velocity: Float,
        approachAnimator: ApproachAnimator,
        snapCalculator: SnapOffsetCalculator,
        density: ScreenDensity,
        listener: AnimationStepListener,
    ): AnimationOutcome<Float, AnimationVector1D> {
        val approachResult = approachAnimator.approach(scope, targetOffset, velocity, listener)
        val state = approachResult.state
        // The snap offset comes from the velocity left after the approach, and it replaces the
        // approach's remaining distance in the returned outcome.
        val snapOffset = snapCalculator.snapOffset(state.velocity, density)
        return AnimationOutcome(snapOffset, state)
    }

    /**
     * A target of 0 yields 0. With target 100, a value of 150 becomes 100 and 50 stays 50. With
     * target -100, a value of -150 becomes -100.
     */
    fun coerceToTarget(value: Float, target: Float): Float {
        if (target == 0.0f) {
            return 0.0f
        }
        return if (if (target > 0.0f) value > target else value < target) target else value
    }
}
