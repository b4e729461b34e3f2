/*
 * Provider that builds a new SessionProvider on every get from a ViewModelHost and a string-keyed
 * map of ResourceFactory entries, fetching each one from its injected provider.
 */
package app.core;

import java.util.Map;
import javax.inject.Provider;

public final class SessionProviderFactory2 implements Provider {
    public final Provider<Map<String, ResourceFactory>> headersProvider;
    public final Provider<ViewModelHost> sessionProvider;

    public SessionProviderFactory2(Provider provider, MapProvider provider2) {
        this.sessionProvider = provider;
        this.headersProvider = provider2;
    }

    @Override
    public final Object get() {
        return new SessionProvider(this.sessionProvider.get(), this.headersProvider.get());
    }
}
