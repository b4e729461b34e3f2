package app.core;

import javax.inject.Provider;

public final class FeatureTogglesProvider implements dagger.internal.Factory<FeatureToggles> {
    private final Provider<String> tenantProvider;

    public FeatureTogglesProvider(Provider tenantProvider) {
        this.tenantProvider = tenantProvider;
    }

    @Override
    public FeatureToggles get() {
        return newInstance(tenantProvider.get());
    }

    public static FeatureTogglesProvider create(Provider tenantProvider) {
        return new FeatureTogglesProvider(tenantProvider);
    }

    public static FeatureToggles newInstance(String tenant) {
        return new FeatureToggles(tenant);
    }
}
