/*
 * Dagger factory for DeepLinkDispatcher. get() asks the handler-set provider for a set on every
 * call and wraps it in a new dispatcher, so each get() builds a fresh instance.
 */
package app.core;

import javax.inject.Provider;

public final class DeepLinkDispatcherProvider implements dagger.internal.Factory<DeepLinkDispatcher> {
    private final Provider<java.util.Set<Object>> handlersProvider;

    public DeepLinkDispatcherProvider(Provider handlersProvider) {
        this.handlersProvider = handlersProvider;
    }

    @Override
    public DeepLinkDispatcher get() {
        return newInstance(handlersProvider.get());
    }

    public static DeepLinkDispatcherProvider create(Provider handlersProvider) {
        return new DeepLinkDispatcherProvider(handlersProvider);
    }

    /**
     * Builds a dispatcher straight from a set, without going through a provider.
     */
    public static DeepLinkDispatcher newInstance(java.util.Set<Object> handlers) {
        return new DeepLinkDispatcher(handlers);
    }
}
