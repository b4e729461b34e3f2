package app.core;

import java.util.Set;
import androidx.compose.runtime.snapshots.MutableSnapshot;
import androidx.compose.runtime.snapshots.ObserverHandle;
import androidx.compose.runtime.snapshots.SnapshotKt;

public final class SnapshotSubscription implements ObserverHandle {
    public final kotlin.jvm.functions.Function2<Set<? extends Object>, MutableSnapshot, rba> listener;

    public SnapshotSubscription(kotlin.jvm.functions.Function2<? super Set<? extends Object>, ? super MutableSnapshot, rba> observer) {
        this.listener = (kotlin.jvm.functions.Function2<Set<? extends Object>, MutableSnapshot, rba>) (kotlin.jvm.functions.Function2) observer;
    }

    @Override
    public final void c() {
        kotlin.jvm.functions.Function2<Set<? extends Object>, MutableSnapshot, rba> observer = this.listener;
        // The observer is removed while holding SnapshotKt.c.
        synchronized (SnapshotKt.c) {
            SnapshotKt.h.remove(observer);
            rba unit = rba.a;
        }
    }
}
