/*
 * Dagger factory that builds the best price Room database in the file "bestprice-db". Each get
 * runs databaseBuilder(...).build() again with a Context from the provider, so each call returns a
 * new database object.
 */
package app.core;

import javax.inject.Provider;

public final class BestPriceDatabaseFactory implements dagger.internal.Factory<de.rendavia.xixo.sdk.bestprice.persistence.BestPriceDatabase> {
    private final Provider<android.content.Context> contextProvider;

    public BestPriceDatabaseFactory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public de.rendavia.xixo.sdk.bestprice.persistence.BestPriceDatabase get() {
        return newInstance(contextProvider.get());
    }

    public static BestPriceDatabaseFactory create(Provider contextProvider) {
        return new BestPriceDatabaseFactory(contextProvider);
    }

    public static de.rendavia.xixo.sdk.bestprice.persistence.BestPriceDatabase newInstance(android.content.Context context) {
        return androidx.room.Room.databaseBuilder(context, de.rendavia.xixo.sdk.bestprice.persistence.BestPriceDatabase.class, "bestprice-db").build();
    }
}
