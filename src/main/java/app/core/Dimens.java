/*
 * Holds two spacing constants, set once when the class loads.
 */
package app.core;

public final class Dimens {
    public static final float smallSpacing;
    public static final float spacing;

    static {
        // spacing is 16 and smallSpacing is 6, and neither changes after static initialization.
        float f = 16;
        spacing = f;
        float f2 = 6;
        smallSpacing = f2;
    }
}
