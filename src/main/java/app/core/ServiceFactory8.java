/*
 * Provider that creates a new ProvidedService on each get call, taking its ServiceDependency from
 * the injected provider at that moment.
 */
package app.core;

import javax.inject.Provider;

public final class ServiceFactory8 implements Provider {
    public final Provider<ServiceDependency> dependencyProvider;

    public ServiceFactory8(Provider<ServiceDependency> provider) {
        this.dependencyProvider = provider;
    }

    @Override
    public final Object get() {
        ServiceDependency dependency = this.dependencyProvider.get();
        return new ProvidedService(dependency);
    }
}
