/*
 * A Dagger factory for PaymentLinkHandler. get creates a new handler on each call from the current
 * Context.
 */
package app.core;

import javax.inject.Provider;

public final class PaymentLinkHandlerProvider implements dagger.internal.Factory<PaymentLinkHandler> {
    private final Provider<android.content.Context> contextProvider;

    public PaymentLinkHandlerProvider(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public PaymentLinkHandler get() {
        // The Context provider is asked again on every get, and nothing is cached here.
        return newInstance(contextProvider.get());
    }

    public static PaymentLinkHandlerProvider create(Provider contextProvider) {
        return new PaymentLinkHandlerProvider(contextProvider);
    }

    public static PaymentLinkHandler newInstance(android.content.Context context) {
        return new PaymentLinkHandler(context);
    }
}
