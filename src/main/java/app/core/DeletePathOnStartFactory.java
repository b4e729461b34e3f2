/*
 * Holds only an empty Companion object, reachable as a static field.
 */
package app.core;

public final class DeletePathOnStartFactory {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
