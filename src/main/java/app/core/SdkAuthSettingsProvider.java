/*
 * Dagger factory that supplies the deviceId String of the TenantConfig it was built with; get
 * delegates to the static newInstance, which can also be called directly.
 */
package app.core;

import javax.inject.Provider;

public final class SdkAuthSettingsProvider implements dagger.internal.Factory<String> {
    private final TenantConfig module;

    public SdkAuthSettingsProvider(TenantConfig module) {
        this.module = module;
    }

    @Override
    public String get() {
        return newInstance(module);
    }

    public static SdkAuthSettingsProvider create(TenantConfig module) {
        return new SdkAuthSettingsProvider(module);
    }

    public static String newInstance(TenantConfig module) {
        return module.deviceId;
    }
}
