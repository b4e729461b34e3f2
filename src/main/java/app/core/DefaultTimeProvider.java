/*
 * Supplies default implementations that ignore every argument and return zero values:
 * ScrollOffset.ZERO for the long-returning methods, and a new FlingVelocity wrapping
 * FlingVelocity.ZERO for the Continuation-taking ones, which return at once without suspending.
 */
package app.core;

import kotlin.coroutines.Continuation;

public interface DefaultTimeProvider {
    default long getDefaultOffset(int mode, long value, long other) {
        int unusedFlag = ScrollOffset.UNUSED_FLAG;
        return ScrollOffset.ZERO;
    }

    default Object getDefaultInstant(long value, long other, Continuation<? super FlingVelocity> continuation) {
        long zero = FlingVelocity.ZERO;
        return new FlingVelocity(zero);
    }

    default Object getDefaultDuration(long value, Continuation<? super FlingVelocity> continuation) {
        long zero = FlingVelocity.ZERO;
        return new FlingVelocity(zero);
    }

    default long getDefaultScale(long value, int mode) {
        int unusedFlag = ScrollOffset.UNUSED_FLAG;
        return ScrollOffset.ZERO;
    }
}
