/*
 * Dagger factory that supplies the tenantId of the TenantConfig's tenantInfo; get delegates to the
 * static newInstance.
 */
package app.core;

import javax.inject.Provider;

public final class SdkSettingsProvider implements dagger.internal.Factory<String> {
    private final TenantConfig module;

    public SdkSettingsProvider(TenantConfig module) {
        this.module = module;
    }

    @Override
    public String get() {
        return newInstance(module);
    }

    public static SdkSettingsProvider create(TenantConfig module) {
        return new SdkSettingsProvider(module);
    }

    public static String newInstance(TenantConfig module) {
        // Reads through tenantInfo, so a null tenantInfo makes get throw NullPointerException.
        return module.tenantInfo.tenantId;
    }
}
