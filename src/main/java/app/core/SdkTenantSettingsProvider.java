package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The tenant of the session, taken from the session config the session component was built with.
 */
public final class SdkTenantSettingsProvider implements Factory<Session> {
    private final TenantConfig module;

    public SdkTenantSettingsProvider(TenantConfig module) {
        this.module = module;
    }

    @Override
    public Session get() {
        return provideTenant(module);
    }

    public static SdkTenantSettingsProvider create(TenantConfig module) {
        return new SdkTenantSettingsProvider(module);
    }

    public static Session provideTenant(TenantConfig instance) {
        return Preconditions.checkNotNullFromProvides(instance.tenantInfo);
    }
}
