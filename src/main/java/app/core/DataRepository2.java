package app.core;

import androidx.lifecycle.LiveData;

import java.util.List;
import androidx.lifecycle.MutableLiveData;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * An always-empty store: no item is ever found, the live data has no value, and the list source
 * wraps EmptyList.INSTANCE.
 */
public final class DataRepository2 implements ItemStore {
    @Override
    public final PaymentInfoItem findItem(String str) {
        return null;
    }

    @Override
    public final LiveData<PaymentInfoItem> getLiveItems() {
        return new MutableLiveData<>();
    }

    @Override
    public final Flow<List<PaymentInfoItem>> getAllItems() {
        EmptyList empty = EmptyList.INSTANCE;
        return (Flow<List<PaymentInfoItem>>) (Flow) FlowKt.flowOf(empty);
    }
}
