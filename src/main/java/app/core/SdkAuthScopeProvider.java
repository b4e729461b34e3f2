/*
 * Dagger factory that supplies the sessionId String of the TenantConfig it was built with; get
 * delegates to the static newInstance, which can also be called directly.
 */
package app.core;

import javax.inject.Provider;

public final class SdkAuthScopeProvider implements dagger.internal.Factory<String> {
    private final TenantConfig module;

    public SdkAuthScopeProvider(TenantConfig module) {
        this.module = module;
    }

    @Override
    public String get() {
        return newInstance(module);
    }

    public static SdkAuthScopeProvider create(TenantConfig module) {
        return new SdkAuthScopeProvider(module);
    }

    public static String newInstance(TenantConfig module) {
        return module.sessionId;
    }
}
