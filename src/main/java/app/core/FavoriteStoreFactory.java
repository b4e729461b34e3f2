/*
 * Provider that builds a new TicketUserRepositoryImpl on every get call from a file directory, a
 * ticket-user DAO and a favorite repository.
 */
package app.core;

import java.io.File;
import javax.inject.Provider;

public final class FavoriteStoreFactory implements Provider {
    private final Provider<File> fileDirProvider;
    private final Provider<FavoriteRepository> favoriteRepositoryProvider;
    private final Provider<TicketUserDao> ticketUserDaoProvider;

    public FavoriteStoreFactory(Provider<File> provider, Provider<TicketUserDao> provider2, Provider<FavoriteRepository> provider3) {
        this.fileDirProvider = provider;
        this.ticketUserDaoProvider = provider2;
        this.favoriteRepositoryProvider = provider3;
    }

    @Override
    public final Object get() {
        // Each call asks all three providers again, so whether the inputs are shared between
        // repositories depends on how those providers are scoped.
        return new TicketUserRepositoryImpl(this.fileDirProvider.get(), this.ticketUserDaoProvider.get(), this.favoriteRepositoryProvider.get());
    }
}
