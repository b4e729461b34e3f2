/*
 * A Dagger factory for SessionDataCleaner. Each get takes the current set of clearables from its
 * provider and wraps that set in a new cleaner. create only wraps the provider.
 */
package app.core;

import javax.inject.Provider;

public final class SessionDataCleanerProvider implements dagger.internal.Factory<SessionDataCleaner> {
    private final Provider<java.util.Set<Object>> clearablesProvider;

    /**
     * The raw Provider is accepted without a type check, so a provider of another type fails only
     * when get casts its value.
     */
    public SessionDataCleanerProvider(Provider clearablesProvider) {
        this.clearablesProvider = clearablesProvider;
    }

    @Override
    public SessionDataCleaner get() {
        return newInstance(clearablesProvider.get());
    }

    public static SessionDataCleanerProvider create(Provider clearablesProvider) {
        return new SessionDataCleanerProvider(clearablesProvider);
    }

    public static SessionDataCleaner newInstance(java.util.Set<Object> clearables) {
        return new SessionDataCleaner(clearables);
    }
}
