/*
 * Dagger factory that supplies the recordingId String of the TenantConfig it was built with; get
 * delegates to the static newInstance, which can also be called directly.
 */
package app.core;

import javax.inject.Provider;

public final class SdkBaseUrlProvider implements dagger.internal.Factory<String> {
    private final TenantConfig module;

    public SdkBaseUrlProvider(TenantConfig module) {
        this.module = module;
    }

    @Override
    public String get() {
        return newInstance(module);
    }

    public static SdkBaseUrlProvider create(TenantConfig module) {
        return new SdkBaseUrlProvider(module);
    }

    public static String newInstance(TenantConfig module) {
        return module.recordingId;
    }
}
