/*
 * Declares nothing but a static instance of an empty Companion class.
 */
package app.core;

public final class TimeRoutineFactory {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
