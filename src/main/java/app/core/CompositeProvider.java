/*
 * A Dagger factory that takes a backend and a config from its two providers on each get and builds
 * a new CompositeService from them, so each call yields a fresh instance.
 */
package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompositeProvider implements Factory {

    public final Provider<ServiceBackend> backendProvider;

    public final Provider<ServiceConfig> configProvider;

    public CompositeProvider(ServiceBackendProvider backendProvider, Provider configProvider) {
        this.backendProvider = backendProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        ServiceBackend backend = this.backendProvider.get();
        ServiceConfig config = this.configProvider.get();
        return new CompositeService(backend, config);
    }
}
