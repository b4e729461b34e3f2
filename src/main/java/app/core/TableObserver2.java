/*
 * Room observer for the given tables that emits one shared sentinel into an RxJava emitter on each
 * invalidation.
 */
package app.core;

import androidx.room.InvalidationTracker;
import java.util.Set;
import io.reactivex.rxjava3.core.ObservableEmitter;

public final class TableObserver2 extends InvalidationTracker.Observer {
    public final ObservableEmitter callback;

    public TableObserver2(String[] strArr, ObservableEmitter createEmitter) {
        super(strArr);
        this.callback = createEmitter;
    }

    @Override
    public final void onInvalidated(Set<String> set) {
        // Which tables changed is not passed on.
        Object obj = SentinelHolder.SENTINEL;
        this.callback.onNext(obj);
    }
}
