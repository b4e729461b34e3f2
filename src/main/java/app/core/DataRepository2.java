package app.core;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * An always-empty store: no item is ever found, the live data has no value, and the list source
 * wraps zn2.a.
 */
public final class DataRepository2 implements ItemStore {
    @Override
    public final PaymentInfoItem findItem(String str) {
        return null;
    }

    @Override
    public final LiveData<PaymentInfoItem> getLiveItems() {
        return new k16<>();
    }

    @Override
    public final nd3<List<PaymentInfoItem>> getAllItems() {
        zn2 empty = zn2.a;
        return (nd3<List<PaymentInfoItem>>) (nd3) new xd3(empty);
    }
}
