/*
 * Dagger factory that looks up the configuration for the current session's tenantId in
 * TenantConfigs' map. When the id is absent, it returns a default TenantConfig2 built from fixed
 * constructor arguments.
 */
package app.core;

import java.util.Map;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class TenantConfigProvider implements dagger.internal.Factory<TenantConfig2> {
    public final Provider<Session> tenantProvider;

    public TenantConfigProvider(Provider<Session> tenantProvider) {
        this.tenantProvider = tenantProvider;
    }

    @Override
    public TenantConfig2 get() {
        Session tenant = this.tenantProvider.get();
        TenantConfigs.INSTANCE.getClass();
        Intrinsics.checkNotNullParameter(tenant, "tenant");
        Map<String, TenantConfig2> map = TenantConfigs.INSTANCE.configs;
        TenantConfig2 defaultConfig =
                new TenantConfig2(0, false, false, false, false, false, null, false, null, false, false, 32767);
        // getOrDefault returns the default only when the key is absent; a key mapped to null
        // yields null, which checkNotNullFromProvides then rejects.
        TenantConfig2 config = map.getOrDefault(tenant.tenantId, defaultConfig);
        dagger.internal.Preconditions.checkNotNullFromProvides(config);
        return config;
    }
}
