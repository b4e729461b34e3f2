/*
 * Holds one shared instance of a final class that has no state or behaviour.
 */
package app.core;

public final class Defaults2 {
    public static final Defaults2 INSTANCE = new Defaults2();
}
