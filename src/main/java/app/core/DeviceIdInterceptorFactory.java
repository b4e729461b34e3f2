/*
 * Dagger factory that builds a new DeviceIdInterceptor on every get() call, passing whatever the
 * injected provider returns at that moment.
 */
package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceIdInterceptorFactory implements Factory {
    public final Provider<? extends LabelProvider2> provider;

    public DeviceIdInterceptorFactory(Provider<? extends LabelProvider2> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return new DeviceIdInterceptor(this.provider.get());
    }
}
