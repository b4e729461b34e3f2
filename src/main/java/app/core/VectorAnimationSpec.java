/*
 * Contract for an animation over AnimationVector values that is sampled by play time in
 * nanoseconds, giving value and velocity at any time, its total duration and whether it is
 * infinite.
 */
package app.core;

import androidx.compose.animation.core.AnimationVector;
import kotlin.jvm.internal.Intrinsics;

public interface VectorAnimationSpec<V extends AnimationVector> {
    /**
     * Samples at the full duration from getDurationNanos, so it returns the value the animation
     * ends on.
     */
    default V getValue(V initialValue, V targetValue, V initialVelocity) {
        Intrinsics.checkNotNullParameter(initialValue, "initialValue");
        Intrinsics.checkNotNullParameter(targetValue, "targetValue");

        return this.getValueFromNanos(this.getDurationNanos(initialValue, targetValue, initialVelocity), initialValue, targetValue, initialVelocity);
    }

    long getDurationNanos(V initialValue, V targetValue, V initialVelocity);

    V getValueFromNanos(long playTimeNanos, V initialValue, V targetValue, V initialVelocity);

    V getVelocityFromNanos(long playTimeNanos, V initialValue, V targetValue, V initialVelocity);

    boolean isInfinite();
}
