/*
 * Supplies a cart price request handler. Each get call takes a NetworkClientHolder from the
 * injected provider and wraps that holder's network service in a new CartPriceRequestHandlerImpl.
 */
package app.core;

import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class ApiClientProvider2 implements Provider {
    public final Provider<NetworkClientHolder> networkClientProvider;

    public ApiClientProvider2(Provider<NetworkClientHolder> provider) {
        this.networkClientProvider = provider;
    }

    @Override
    public final Object get() {
        NetworkClientHolder networkClientHolder = this.networkClientProvider.get();
        CartPriceModule.INSTANCE.getClass();
        Intrinsics.checkNotNullParameter(networkClientHolder, "component");
        // A new handler is built on every call, and nothing is cached between calls.
        return new CartPriceRequestHandlerImpl(networkClientHolder.networkService);
    }
}
