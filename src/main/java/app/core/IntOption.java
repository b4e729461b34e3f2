/*
 * Wraps a mutable int in which Integer.MIN_VALUE marks the value as absent.
 */
package app.core;

public final class IntOption {
    public int value;

    public IntOption(final int value) {
        this.value = value;
    }

    public boolean isPresent() {
        return value != Integer.MIN_VALUE;
    }
}
