/*
 * Records the latest min and max pair and maps them onto minValue and maxValue, swapping their
 * roles when reversed is set. Integer.MIN_VALUE means that bound is left unchanged.
 */
package app.core;

public final class ValueTracker {
    public int lastMax;
    public int lastMin;
    public int maxValue;
    public int minValue;
    public int previousMax;
    public int previousMin;
    public boolean reversed;
    public boolean hasValue = false;

    public final void update(int min, int max) {
        this.lastMin = min;
        this.lastMax = max;
        this.hasValue = true;
        boolean z = this.reversed;
        // Reversed example: update(10, 40) sets minValue to 40 and maxValue to 10, while lastMin
        // and lastMax keep 10 and 40.
        if (z) {
            if (max != Integer.MIN_VALUE) {
                this.minValue = max;
            }
            if (min != Integer.MIN_VALUE) {
                this.maxValue = min;
                return;
            }
            return;
        }
        if (min != Integer.MIN_VALUE) {
            this.minValue = min;
        }
        if (max != Integer.MIN_VALUE) {
            this.maxValue = max;
        }
    }
}
