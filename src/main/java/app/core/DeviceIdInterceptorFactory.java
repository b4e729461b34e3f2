package app.core;

import javax.inject.Provider;

public final class DeviceIdInterceptorFactory implements InstanceFactory {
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
