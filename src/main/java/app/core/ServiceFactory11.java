/*
 * Creates a new CiboApiImpl from the provider's current ApiConfig on every get call; nothing is
 * cached between calls.
 */
package app.core;

import javax.inject.Provider;

public final class ServiceFactory11 implements Provider {
    public final Provider<ApiConfig> apiConfigProvider;

    public ServiceFactory11(Provider<ApiConfig> apiConfigProvider) {
        this.apiConfigProvider = apiConfigProvider;
    }

    @Override
    public final Object get() {
        ApiConfig config = apiConfigProvider.get();
        return new CiboApiImpl(config);
    }
}
