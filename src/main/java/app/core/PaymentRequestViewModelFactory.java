/*
 * Dagger factory: each get() builds a new PaymentRequestViewModel from whatever
 * TConnectRequestHandler handlerProvider supplies at that moment, so nothing is cached here.
 */
package app.core;

import javax.inject.Provider;

public final class PaymentRequestViewModelFactory implements dagger.internal.Factory {
    public final Provider<TConnectRequestHandler> handlerProvider;

    public PaymentRequestViewModelFactory(Provider<TConnectRequestHandler> provider) {
        this.handlerProvider = provider;
    }

    @Override
    public final Object get() {
        return new PaymentRequestViewModel((TConnectRequestHandler) this.handlerProvider.get());
    }
}
