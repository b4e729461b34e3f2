/*
 * Provider that, on each get, takes a NetworkClientHolder from the wrapped provider and wraps its
 * network service in a new ReceiptRequestHandlerImpl. Nothing is cached, so each call returns a
 * new handler.
 */
package app.core;

import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class ComponentProviderFactory implements Provider {
    public final Provider<NetworkClientHolder> componentProvider;

    public ComponentProviderFactory(Provider<NetworkClientHolder> provider) {
        this.componentProvider = provider;
    }

    @Override
    public final Object get() {
        NetworkClientHolder networkClientHolder = this.componentProvider.get();
        ReceiptRequestModule.Companion.getClass();
        Intrinsics.checkNotNullParameter(networkClientHolder, "component");
        return new ReceiptRequestHandlerImpl(networkClientHolder.networkService);
    }
}
