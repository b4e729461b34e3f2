package app.core;

/**
 * Adds nothing; all state and behavior come from SubscriptionStateBase.
 */
public final class DefaultSubscriptionState extends SubscriptionStateBase {
}
