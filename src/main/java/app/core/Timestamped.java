/*
 * Immutable pairing of a non-null value with a long timestamp.
 */
package app.core;

import java.util.Objects;

public class Timestamped<T> {

    public final T value;
    public final long timestamp;

    public Timestamped(long timestamp, Object value) {
        // A null value throws NullPointerException here, which also keeps toString from failing on
        // value.toString().
        Objects.requireNonNull(value);
        this.value = (T) value;
        this.timestamp = timestamp;
    }

    @Override
    public final String toString() {
        return "timestamped: value: " + ((Object) this.value.toString()) + ", timestamp: " + this.timestamp;
    }
}
