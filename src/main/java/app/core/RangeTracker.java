/*
 * Holds a start value, an end value and a window that follows the start. insert updates all three
 * together and rejects a negative index.
 */
package app.core;

public final class RangeTracker {

    public final MutableIntValue starts;
    public final MutableIntValue ends;
    public final WindowState index;
    public boolean changed;
    public Object payload;

    public RangeTracker(int startsHint, int endsHint) {
        this.starts = LazyUtils.mutableIntOf(startsHint);
        this.ends = LazyUtils.mutableIntOf(endsHint);
        this.index = new WindowState(startsHint);
    }

    public final void insert(int index, int value) {
        // The int is widened to float for the comparison; insert(-1, 5) throws with the message
        // "Index should be non-negative (-1)".
        if (!(index >= 0.0f)) {
            String message = "Index should be non-negative (" + index + ")";
            throw new IllegalArgumentException(message.toString());
        }

        this.starts.setValue(index);
        this.index.setCenter(index);
        this.ends.setValue(value);
    }
}
