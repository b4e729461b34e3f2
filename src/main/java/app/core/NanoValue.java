/*
 * Wraps a single long value as a MarkerInterface5.
 */
package app.core;

public final class NanoValue implements MarkerInterface5 {
    public final long value;

    public NanoValue(long value) {
        this.value = value;
    }
}
