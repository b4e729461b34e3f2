/*
 * Dagger factory that builds a new BeaconScanner from the injected Context on every get call. The
 * static create wraps a Context provider, and newInstance builds a scanner straight from a Context
 * without any provider.
 */
package app.core;

import javax.inject.Provider;

public final class InspectionClientProvider implements dagger.internal.Factory<BeaconScanner> {
    private final Provider<android.content.Context> contextProvider;

    public InspectionClientProvider(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public BeaconScanner get() {
        return newInstance(contextProvider.get());
    }

    public static InspectionClientProvider create(Provider contextProvider) {
        return new InspectionClientProvider(contextProvider);
    }

    public static BeaconScanner newInstance(android.content.Context context) {
        return new BeaconScanner(context);
    }
}
