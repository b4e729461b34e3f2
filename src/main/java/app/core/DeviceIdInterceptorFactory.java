package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceIdInterceptorFactory implements Factory {
    public final Provider<EnvironmentService> provider;

    public DeviceIdInterceptorFactory(Provider<EnvironmentService> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // Each call builds a new interceptor from a fresh provider.get() result.
        return new DeviceIdInterceptor(this.provider.get());
    }
}
