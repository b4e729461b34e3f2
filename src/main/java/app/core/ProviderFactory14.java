/*
 * Provider that builds a new ServiceHandle around the networkService of a NetworkClientHolder
 * taken from the wrapped provider on each get.
 */
package app.core;

import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class ProviderFactory14 implements Provider {
    public final Provider<NetworkClientHolder> holderProvider;

    public ProviderFactory14(Provider<NetworkClientHolder> holderProvider2) {
        this.holderProvider = holderProvider2;
    }

    @Override
    public final Object get() {
        NetworkClientHolder holder = this.holderProvider.get();
        // A null holder fails here with a message naming component.
        Intrinsics.checkNotNullParameter(holder, "component");
        return new ServiceHandle(holder.networkService);
    }
}
