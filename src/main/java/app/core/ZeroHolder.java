/*
 * Exposes a static int constant that is set to 0 when the class initializes.
 */
package app.core;

public final class ZeroHolder {
    public static final int zero;

    static {
        int i = 0;
        zero = i;
        new ZeroHolder();
    }
}
