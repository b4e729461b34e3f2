package app.core;

/**
 * Adds nothing beyond SendOutcome and is built from an ApiConfig.
 */
public final class SubscriptionWrapper extends SendOutcome {
    public SubscriptionWrapper(ApiConfig apiConfig) {
        super(apiConfig);
    }
}
