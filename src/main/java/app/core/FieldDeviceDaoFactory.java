/*
 * Dagger factory that gets the field device DAO from the XiXoDatabase its provider supplies. get
 * asks the provider for the database on each call and hands it to newInstance. Callers can also
 * call newInstance directly with a database they already hold.
 */
package app.core;

import dagger.internal.Factory;
import de.rendavia.xixo.sdk.internal.room.XiXoDatabase;
import javax.inject.Provider;

public final class FieldDeviceDaoFactory implements Factory<FieldDeviceDao> {
    private final Provider<XiXoDatabase> databaseProvider;

    public FieldDeviceDaoFactory(Provider<XiXoDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public FieldDeviceDao get() {
        return newInstance(databaseProvider.get());
    }

    public static FieldDeviceDaoFactory create(Provider<XiXoDatabase> databaseProvider) {
        return new FieldDeviceDaoFactory(databaseProvider);
    }

    public static FieldDeviceDao newInstance(XiXoDatabase database) {
        return database.getFieldDeviceDao();
    }
}
