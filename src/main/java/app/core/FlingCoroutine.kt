/*
 * Runs a decay fling from the given velocity, passing each frame's position change to
 * deltaConsumer, and returns the velocity left when it stops. Speeds of 1 or less skip the
 * animation and come back unchanged.
 */
package app.core

import kotlin.math.abs

suspend fun performFling(
        initialVelocity: Float,
        behavior: FlingBehaviorImpl,
        deltaConsumer: FloatMapper
) : Float {
    if (abs(initialVelocity) > 1f) {
        var vl: Float = initialVelocity
        var lastValue = 0f
        val animationState = decaySpec(0f, vl)
        animateDecay(animationState, behavior.flingDecay, false) {
                    val newValue = (valueState.value as Number).toFloat()
                    val delta = newValue - lastValue
                    val consumed = deltaConsumer.map(delta)
                    lastValue = (valueState.value as Number).toFloat()
                    vl = (converter.fromVector(velocityVector) as Number).toFloat()
                    // Cancels the fling once more than half a unit of a frame's delta goes
                    // unconsumed.
                    if (abs(delta - consumed) > 0.5f) {
                        cancel()
                    }
                }
        return vl
    }
    return initialVelocity
}
