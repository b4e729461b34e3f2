/*
 * Animation with a fixed end time, queried for value and velocity at a play time in nanoseconds;
 * hasFinishedBy turns true once playTimeNanos reaches getDeadline, inclusive.
 */
package app.core;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.TwoWayConverter;

public interface TimedAnimation<T, V extends AnimationVector> {
    boolean isFinished();

    default boolean hasFinishedBy(long playTimeNanos) {
        return playTimeNanos >= getDeadline();
    }

    long getDeadline();

    TwoWayConverter<T, V> getVectorConverter();

    V getVelocityAt(long playTimeNanos);

    T getValueAt(long playTimeNanos);

    T getTargetValue();
}
