package app.core;

/**
 * Process-wide state shared through EosApplication.sharedState; current is the active entry,
 * null until one is set.
 */
public abstract class SubscriptionStateBase {
    public Object current;
}
