/*
 * Holds one constant scale factor of 1.0, set in a static initializer.
 */
package app.core;

public final class Defaults5 {
    public static final float DEFAULT_SCALE;

    static {
        DEFAULT_SCALE = (float) 1.0;
    }
}
