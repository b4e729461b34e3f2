/*
 * A Dagger factory for PaymentMethodFormHandlers. Each get wraps the map of handler providers in a
 * new instance.
 */
package app.core;

import javax.inject.Provider;

public final class PaymentMethodFormHandlersProvider implements dagger.internal.Factory<PaymentMethodFormHandlers> {
    private final Provider<java.util.Map<String, javax.inject.Provider<Object>>> handlersProvider;

    public PaymentMethodFormHandlersProvider(Provider handlersProvider) {
        this.handlersProvider = handlersProvider;
    }

    @Override
    public PaymentMethodFormHandlers get() {
        // The map provider is called again on each get.
        return newInstance(handlersProvider.get());
    }

    public static PaymentMethodFormHandlersProvider create(Provider handlersProvider) {
        return new PaymentMethodFormHandlersProvider(handlersProvider);
    }

    public static PaymentMethodFormHandlers newInstance(java.util.Map<String, javax.inject.Provider<Object>> handlers) {
        // The map's providers are not called here, so no handler is created until a caller asks
        // for one.
        return new PaymentMethodFormHandlers(handlers);
    }
}
