/*
 * Immutable pair of start and end timestamps for a state, compared and hashed on both values.
 * Nothing checks that the end comes after the start.
 */
package app.core;

public final class StateInfo {
    public final long elapsedRealtimeStateStart;
    public final long elapsedRealtimeStateEnd;

    public StateInfo(long elapsedRealtimeStateStart, long elapsedRealtimeStateEnd) {
        this.elapsedRealtimeStateStart = elapsedRealtimeStateStart;
        this.elapsedRealtimeStateEnd = elapsedRealtimeStateEnd;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof StateInfo)) {
            return false;
        } else {
            StateInfo other = (StateInfo) object;
            if (this.elapsedRealtimeStateStart != other.elapsedRealtimeStateStart) {
                return false;
            } else {
                return this.elapsedRealtimeStateEnd == other.elapsedRealtimeStateEnd;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds each value to an int by XORing its high and low halves, and the
        // start hash is multiplied by 31 before the end hash is added. For example, start 1 and
        // end 2 give 31 + 2 = 33.
        return Long.hashCode(this.elapsedRealtimeStateEnd) + (Long.hashCode(this.elapsedRealtimeStateStart) * 31);
    }

    @Override
    public final String toString() {
        return "StateInfo(elapsedRealtimeStateStart=" + this.elapsedRealtimeStateStart + ", elapsedRealtimeStateEnd=" + this.elapsedRealtimeStateEnd + ")";
    }
}
