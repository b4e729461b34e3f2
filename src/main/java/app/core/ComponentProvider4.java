/*
 * Each get() call provides a new NetworkServiceHandle around the networkService of the injected
 * NetworkClientHolder.
 */
package app.core;

import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class ComponentProvider4 implements ProviderFactory {
    public final Provider<NetworkClientHolder> componentProvider;

    public ComponentProvider4(Provider<NetworkClientHolder> provider) {
        this.componentProvider = provider;
    }

    @Override
    public final Object get() {
        NetworkClientHolder networkClientHolder = this.componentProvider.get();
        NetworkModule.Companion.getClass();
        // A null holder fails here before its networkService field is read.
        Intrinsics.checkNotNullParameter(networkClientHolder, "component");
        return new NetworkServiceHandle(networkClientHolder.networkService);
    }
}
