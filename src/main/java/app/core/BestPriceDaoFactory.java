/*
 * Dagger factory that supplies RemoteEventSync by calling ticketDao on the BestPriceDatabase from
 * its provider. get resolves that provider on every call, and newInstance takes a database that is
 * already built.
 */
package app.core;

import dagger.internal.Factory;
import de.rendavia.xixo.sdk.bestprice.persistence.BestPriceDatabase;
import javax.inject.Provider;

public final class BestPriceDaoFactory implements Factory<RemoteEventSync> {
    private final Provider<BestPriceDatabase> databaseProvider;

    public BestPriceDaoFactory(Provider<BestPriceDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public RemoteEventSync get() {
        return newInstance(databaseProvider.get());
    }

    public static BestPriceDaoFactory create(Provider<BestPriceDatabase> databaseProvider) {
        return new BestPriceDaoFactory(databaseProvider);
    }

    public static RemoteEventSync newInstance(BestPriceDatabase database) {
        return database.ticketDao();
    }
}
