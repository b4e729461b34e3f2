/*
 * Holds the float constant ONE, set to 1.0f in a static initializer.
 */
package app.core;

public final class UnitConstants {
    public static final float ONE;

    static {
        ONE = 1.0f;
    }
}
