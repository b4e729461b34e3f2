/*
 * A Dagger factory for PaymentMethodActions. It takes a repository and a map of handlers, each
 * fetched from its provider, and builds a new instance on each get. create and newInstance are the
 * static entry points to the factory and to the constructor.
 */
package app.core;

import javax.inject.Provider;

public final class PaymentMethodActionsProvider implements dagger.internal.Factory<PaymentMethodActions> {
    private final Provider<ViewModelHost> repositoryProvider;
    private final Provider<java.util.Map<String, Object>> handlersProvider;

    public PaymentMethodActionsProvider(Provider repositoryProvider, Provider handlersProvider) {
        this.repositoryProvider = repositoryProvider;
        this.handlersProvider = handlersProvider;
    }

    @Override
    public PaymentMethodActions get() {
        // Both providers are called on every get, so each instance gets whatever they return at
        // that moment.
        return newInstance(repositoryProvider.get(), handlersProvider.get());
    }

    public static PaymentMethodActionsProvider create(Provider repositoryProvider, Provider handlersProvider) {
        return new PaymentMethodActionsProvider(repositoryProvider, handlersProvider);
    }

    /**
     * Passes the map on as is, without copying it.
     */
    public static PaymentMethodActions newInstance(ViewModelHost repository, java.util.Map<String, Object> handlers) {
        return new PaymentMethodActions(repository, handlers);
    }
}
