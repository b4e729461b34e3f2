package app.core;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public final class RecentRecordsSubscriber implements SourceOnSubscribe {
    public final CustomerDataStore store;

    public RecentRecordsSubscriber(CustomerDataStore customerDataStore) {
        this.store = customerDataStore;
    }

    @Override
    public final void subscribe(ResultEmitter resultEmitter) {
        CustomerDataStore store = this.store;
        store.getClass();
        // Uses elapsedRealtime, counted since boot. At 100000 ms uptime the cutoff is 85000 ms, or
        // 85,000,000,000 ns.
        TimeUnit unit = TimeUnit.MILLISECONDS;
        store.clock.getClass();
        // threshold: 15 seconds ago, in nanoseconds
        long toNanos = unit.toNanos(SystemClock.elapsedRealtime() - 15000L);
        // Records are loaded from 0; recency is decided only by the filter below.
        RecordStream records = store.recordSource.load(0L);
        RecencyFilter filter = new RecencyFilter(toNanos);
        records.getClass();
        FilterOperator filtered = new FilterOperator<>(records, filter);
        CollectOperator collected = new CollectOperator<>(filtered);
        new ResultOperator<>(collected).map(new StoreMapper(0, store)).map(new ResultMapper(0)).subscribe(resultEmitter);
    }
}
