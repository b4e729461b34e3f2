/*
 * Kotlin IntIterator over an arithmetic progression that begins at first and moves by step, ending
 * after it returns the value equal to last.
 */
package app.core;

import java.util.NoSuchElementException;

public final class IntRangeIterator extends kotlin.collections.IntIterator {
    public final int step;
    public final int end;
    public boolean hasNext;
    public int next;

    public IntRangeIterator(int first, int last, int step) {
        this.step = step;
        this.end = last;
        boolean z = true;
        // The range is empty when step points away from last, for example first 5, last 1, step 1.
        if (step > 0 ? first > last : first < last) {
            z = false;
        }
        this.hasNext = z;
        // For an empty range next starts at end, so the first nextInt sees end with hasNext
        // already false and throws.
        this.next = (z ? first : last);
    }

    @Override
    public final boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public final int nextInt() {
        int value = this.next;
        // Example: first 1, last 5, step 2 returns 1, then 3, then 5; returning end clears
        // hasNext, and any further call throws.
        if (value == this.end) {
            if (!this.hasNext) {
                throw new NoSuchElementException();
            }
            this.hasNext = false;
            return value;
        }
        this.next = this.step + value;
        return value;
    }
}
