/*
 * Float-only animation spec that gives values and velocities for a play time in nanoseconds.
 * vectorize only checks the converter for null and wraps this spec in a VectorizedFloatSpec.
 */
package app.core;

import androidx.compose.animation.core.AnimationVector;
import kotlin.jvm.internal.Intrinsics;

public interface FloatAnimationSpec extends AnimationSpecBase<Float> {
    @Override
    default <V extends AnimationVector> VectorizedFloatSpec<V> vectorize(VectorConverter<Float, V> converter) {
        Intrinsics.checkNotNullParameter(converter, "converter");
        return new VectorizedFloatSpec<>(this);
    }

    float getValueFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);

    long getDurationNanos(float initialValue, float targetValue, float initialVelocity);

    /**
     * Evaluates the spec at its full duration, so the result is the value at the moment the
     * animation ends.
     */
    default float getValue(float initialValue, float targetValue, float initialVelocity) {
        return getValueFromNanos(getDurationNanos(initialValue, targetValue, initialVelocity), initialValue, targetValue, initialVelocity);
    }

    float getVelocityFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);
}
