/*
 * Immutable pair of ints; the constructor takes low first, then high.
 */
package app.core;

public final class IntPair {
    public final int high;
    public final int low;

    public IntPair(int low, int high) {
        this.low = low;
        this.high = high;
    }
}
