package app.core;

import java.util.Set;
import io.reactivex.rxjava3.core.ObservableEmitter;

public final class TableObserver2 extends InvalidationTracker.Observer {
    public final ObservableEmitter callback;

    public TableObserver2(String[] strArr, ObservableCreateSource.CreateEmitter createEmitter) {
        super(strArr);
        this.callback = createEmitter;
    }

    @Override
    public final void onInvalidated(Set<String> set) {
        Object obj = SentinelHolder.SENTINEL;
        ((ObservableCreateSource.CreateEmitter) this.callback).emitNext(obj);
    }
}
