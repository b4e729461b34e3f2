package app.core;

/**
 * Wraps the one time provider given at construction.
 */
public final class TimeSource {
    public final TimeProvider clock;

    public TimeSource(TimeProvider timeProvider) {
        vi4.f(timeProvider, "timeProvider");
        this.clock = timeProvider;
    }
}
