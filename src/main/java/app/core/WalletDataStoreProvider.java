/*
 * Dagger factory that wraps a DataStore of ConfigMap, read and written with ConfigMapSerializer,
 * in a DataStoreSource. Each get takes the file from the injected provider and creates a new
 * DataStore on it.
 */
package app.core;

import androidx.datastore.core.DataStoreFactory;
import java.io.File;
import javax.inject.Provider;

public final class WalletDataStoreProvider implements dagger.internal.Factory<AsyncDataSource<ConfigMap>> {
    private final Provider<File> fileProvider;

    public WalletDataStoreProvider(Provider<File> fileProvider) {
        this.fileProvider = fileProvider;
    }

    @Override
    public AsyncDataSource<ConfigMap> get() {
        return newInstance(fileProvider.get());
    }

    public static WalletDataStoreProvider create(Provider<File> fileProvider) {
        return new WalletDataStoreProvider(fileProvider);
    }

    public static AsyncDataSource<ConfigMap> newInstance(File file) {
        // The lambda captures file, so the DataStore always uses the file passed to newInstance.
        return new DataStoreSource<>(DataStoreFactory.INSTANCE.create(new ConfigMapSerializer(), () -> file));
    }
}
