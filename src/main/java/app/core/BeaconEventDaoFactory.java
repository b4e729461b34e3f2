/*
 * Dagger factory that supplies the ItemStore2 beacon DAO by calling getBeaconDao on the
 * XiXoDatabase from its provider. get resolves the provider on every call, while newInstance takes
 * a database that is already built.
 */
package app.core;

import dagger.internal.Factory;
import de.rendavia.xixo.sdk.internal.room.XiXoDatabase;
import javax.inject.Provider;

public final class BeaconEventDaoFactory implements Factory<ItemStore2> {
    private final Provider<XiXoDatabase> databaseProvider;

    public BeaconEventDaoFactory(Provider<XiXoDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public ItemStore2 get() {
        return newInstance(databaseProvider.get());
    }

    public static BeaconEventDaoFactory create(Provider<XiXoDatabase> databaseProvider) {
        return new BeaconEventDaoFactory(databaseProvider);
    }

    public static ItemStore2 newInstance(XiXoDatabase database) {
        return database.getBeaconDao();
    }
}
