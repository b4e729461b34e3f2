/*
 * Holds doNothing, a static method with an empty body.
 */
package app.core;

public final class NoOpActions {

    public static void doNothing() {
    }
}
