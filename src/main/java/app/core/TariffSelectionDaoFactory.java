/*
 * Dagger factory that fetches the tariff selection DAO from the SDK Room database each time get is
 * called. It asks the database provider anew on every call.
 */
package app.core;

import dagger.internal.Preconditions;
import de.rendavia.xixo.sdk.internal.room.XiXoDatabase;
import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * The tariff selection DAO of the SDK database.
 */
public final class TariffSelectionDaoFactory implements Factory<TariffSelectionDao> {
    private final Provider<XiXoDatabase> xiXoDatabaseProvider;

    public TariffSelectionDaoFactory(Provider<XiXoDatabase> xiXoDatabaseProvider) {
        this.xiXoDatabaseProvider = xiXoDatabaseProvider;
    }

    @Override
    public TariffSelectionDao get() {
        return newInstance(xiXoDatabaseProvider.get());
    }

    public static TariffSelectionDaoFactory create(Provider<XiXoDatabase> xiXoDatabaseProvider) {
        return new TariffSelectionDaoFactory(xiXoDatabaseProvider);
    }

    public static TariffSelectionDao newInstance(XiXoDatabase xiXoDatabase) {
        // If the database hands back null, checkNotNullFromProvides throws a NullPointerException,
        // so get never returns a null DAO.
        return Preconditions.checkNotNullFromProvides(xiXoDatabase.getTariffSelectionDao());
    }
}
