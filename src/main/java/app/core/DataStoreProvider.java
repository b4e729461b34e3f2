/*
 * Supplies a JourneyOptionsMapper on each get() call, built around the AsyncDataSource fetched
 * from the injected provider at that moment. A null data source fails the Kotlin non-null check
 * before the mapper is constructed.
 */
package app.core;

import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class DataStoreProvider implements Provider {
    public final Provider<AsyncDataSource<ConfigMap>> dataStore;

    public DataStoreProvider(Provider<AsyncDataSource<ConfigMap>> dataStore) {
        this.dataStore = dataStore;
    }

    @Override
    public final Object get() {
        AsyncDataSource<ConfigMap> dataStore = this.dataStore.get();
        EmptyHolder3 emptyHolder3 = EmptyHolder3.INSTANCE;
        emptyHolder3.getClass();
        Intrinsics.checkNotNullParameter(dataStore, "dataStore");
        return new JourneyOptionsMapper(dataStore);
    }
}
