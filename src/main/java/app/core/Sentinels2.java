/*
 * Holds one shared instance of an empty nested class that has no state.
 */
package app.core;

public abstract class Sentinels2 {
    public static final Sentinel SENTINEL = new Sentinel();

    public static final class Sentinel {}
}
