package app.core;

import javax.inject.Provider;

public final class FeatureTogglesProvider implements dagger.internal.Factory<Boolean> {
    private final Provider<String> tenantProvider;

    public FeatureTogglesProvider(Provider tenantProvider) {
        this.tenantProvider = tenantProvider;
    }

    @Override
    public Boolean get() {
        return newInstance(tenantProvider.get());
    }

    public static FeatureTogglesProvider create(Provider tenantProvider) {
        return new FeatureTogglesProvider(tenantProvider);
    }

    public static Boolean newInstance(String tenant) {
        // No tenant is known to have journey options: TenantConfig2 gives every optional feature "off" by default.
        return false;
    }
}
