/*
 * Supplies a new ApiService2 on each get() call, built from the TimeProvider that the injected
 * provider returns at that moment.
 */
package app.core;

import javax.inject.Provider;

public final class ApiServiceFactory2 implements Provider {

    public final Provider<TimeProvider> provider;

    public ApiServiceFactory2(Provider<TimeProvider> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        TimeProvider timeProvider = this.provider.get();
        return new ApiService2(timeProvider);
    }
}
