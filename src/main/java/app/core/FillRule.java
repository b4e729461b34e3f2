/*
 * Wraps an int code for a path fill rule; equality and hashing depend only on that code.
 */
package app.core;

/**
 * Determines how to compute the interior (fill area) of path shapes
 */
public final class FillRule {
    public final int value;

    public FillRule(int value) {
        this.value = value;
    }

    
    public final boolean equals(Object other) {
        boolean z = false;
        if (other instanceof FillRule) {
            if (this.value == ((FillRule) other).value) {
                z = true;
            }
        }
        return z;
    }

    
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    
    public final String toString() {
        // Code 0 prints NonZero and 1 prints EvenOdd; any other code, for example 2, prints
        // Unknown rather than failing.
        return this.value == 0 ? "NonZero" : this.value == 1 ? "EvenOdd" : "Unknown";
    }
}
