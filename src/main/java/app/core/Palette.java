/*
 * Holds two shared IntValue constants, each constructed with 1.
 */
package app.core;

public final class Palette {
    public static final IntValue primary = new IntValue(1);
    public static final IntValue secondary = new IntValue(1);
}
