/*
 * Handle for a Function2 observer that receives a set of objects and a MutableSnapshot; calling c
 * removes that same observer from SnapshotKt.h. The constructor's cast only changes the generic
 * variance, so the stored reference is the object the caller passed, which the removal depends on.
 */
package app.core;

import kotlin.Unit;

import java.util.Set;
import androidx.compose.runtime.snapshots.MutableSnapshot;
import androidx.compose.runtime.snapshots.ObserverHandle;
import androidx.compose.runtime.snapshots.SnapshotKt;

public final class SnapshotSubscription implements ObserverHandle {
    public final kotlin.jvm.functions.Function2<Set<? extends Object>, MutableSnapshot, Unit> listener;

    public SnapshotSubscription(kotlin.jvm.functions.Function2<? super Set<? extends Object>, ? super MutableSnapshot, Unit> observer) {
        this.listener = (kotlin.jvm.functions.Function2<Set<? extends Object>, MutableSnapshot, Unit>) (kotlin.jvm.functions.Function2) observer;
    }

    @Override
    public final void c() {
        kotlin.jvm.functions.Function2<Set<? extends Object>, MutableSnapshot, Unit> observer = this.listener;
        // The observer is removed while holding SnapshotKt.c.
        synchronized (SnapshotKt.c) {
            SnapshotKt.h.remove(observer);
            Unit unit = Unit.INSTANCE;
        }
    }
}
