/*
 * Adapts an androidx DataStore to AsyncDataSource. getData returns the store's flow as is.
 * updateWith forwards the transform to updateData and returns its result or suspension marker
 * unchanged.
 */
package app.core;

import androidx.datastore.core.DataStore;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

public final class DataStoreSource<T> implements AsyncDataSource<T> {
    public final DataStore<T> dataStore;

    public DataStoreSource(DataStore<T> dataStore) {
        this.dataStore = dataStore;
    }

    @Override
    public Flow<T> getData() {
        return dataStore.getData();
    }

    @Override
    public Object updateWith(Function2<? super T, ? super Continuation<? super T>, ? extends Object> updateTransform, Continuation<? super T> continuation) {
        // DataStore runs update transforms one at a time, each on the latest stored data.
        return dataStore.updateData(updateTransform, continuation);
    }
}
