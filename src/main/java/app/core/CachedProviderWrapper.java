/*
 * Adapts a factory into a provider whose get() wraps whatever the factory yields in a new
 * TicketUserViewModel on each call.
 */
package app.core;

import javax.inject.Provider;

public final class CachedProviderWrapper implements Provider {
    public final Provider<TicketUserRepository> provider;

    public CachedProviderWrapper(FavoriteStoreFactory favoriteStoreFactory) {
        this.provider = (Provider<TicketUserRepository>) (Provider) favoriteStoreFactory;
    }

    @Override
    public final Object get() {
        return new TicketUserViewModel(this.provider.get());
    }
}
