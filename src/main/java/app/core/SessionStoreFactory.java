/*
 * Provider that builds a new MobileShopCounter on every get call from a session and a data source,
 * each fetched from its own injected provider at that moment.
 */
package app.core;

import javax.inject.Provider;

public final class SessionStoreFactory implements Provider {
    public final Provider<MobileShopSession> repositoryProvider;
    public final Provider<DataSource6> sessionProvider;

    public SessionStoreFactory(Provider<MobileShopSession> provider, Provider<DataSource6> provider2) {
        this.repositoryProvider = provider;
        this.sessionProvider = provider2;
    }

    @Override
    public final Object get() {
        // The session is fetched before the data source, and both are asked again on every call.
        MobileShopSession mobileShopSession = this.repositoryProvider.get();
        DataSource6 requestHandler = this.sessionProvider.get();
        return new MobileShopCounter(mobileShopSession, requestHandler);
    }
}
