package app.core;

/**
 * The shared factory TrackerRegistry creates on first use.
 */
public final class TrackerFactory {
    public static TrackerFactory instance;
}
