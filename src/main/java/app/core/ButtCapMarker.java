package app.core;

/**
 * Butt cap for the end of a line.
 */
public final class ButtCapMarker extends LineCap {

    public ButtCapMarker() {
        // Every butt cap passes the same fixed arguments: zero and two nulls.
        super(0, null, null);
    }

    @Override
    public final String toString() {
        return "[ButtCap]";
    }
}
