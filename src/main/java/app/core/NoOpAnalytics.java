package app.core;

/**
 * Stateless tracker; INSTANCE is the shared instance.
 */
public final class NoOpAnalytics implements AnalyticsTracker {

    public static final NoOpAnalytics INSTANCE = new NoOpAnalytics();
}
