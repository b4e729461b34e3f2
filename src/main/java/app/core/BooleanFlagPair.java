/*
 * Mutable holder for two independent boolean flags, both false until set.
 */
package app.core;

public final class BooleanFlagPair {
    public boolean primary;
    public boolean secondary;
}
