/*
 * Value object that wraps one realtime timestamp in nanoseconds. Two Steps are equal exactly when
 * their timestamps match, and the hash code and text form come from that single field.
 */
package app.core;

public final class Step {
    public final long realtimeNanos;

    public Step(long realtimeNanos) {
        this.realtimeNanos = realtimeNanos;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Step)) return false;
        Step other = (Step) o;


        return realtimeNanos == other.realtimeNanos;
    }

    @Override public int hashCode() {
        return Long.hashCode(realtimeNanos);
    }

    @Override public String toString() {
        return "Step(" + "realtimeNanos=" + realtimeNanos + ')';
    }
}
