/*
 * Holds two fixed padding values, 4 and 48, set once at class load.
 */
package app.core;

public final class Dimens2 {
    public static final float smallPadding;
    public static final float largePadding;

    static {
        smallPadding = (float) 4.0;
        largePadding = (float) 48.0;
    }
}
