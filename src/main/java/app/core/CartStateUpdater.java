/*
 * Wraps a function that builds a MutableSnapshot from a SnapshotIdSet. invoke checks the set and
 * calls delegate.L with it. It then records the resulting snapshot under the SnapshotKt.c lock and
 * returns that same snapshot.
 */
package app.core;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.snapshots.MutableSnapshot;
import androidx.compose.runtime.snapshots.SnapshotIdSet;
import androidx.compose.runtime.snapshots.SnapshotKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CartStateUpdater extends Lambda implements Function1 {
    public final Function1<SnapshotIdSet, Object> delegate;

    public CartStateUpdater(Function1<? super SnapshotIdSet, Object> delegate) {
        super(1);
        this.delegate = (Function1<SnapshotIdSet, Object>) delegate;
    }

    @Override
    public final Object invoke(Object value) {
        SnapshotIdSet invalid = (SnapshotIdSet) value;
        Intrinsics.checkNotNullParameter(invalid, "invalid");
        // The cast requires delegate.L to return a MutableSnapshot; any other result throws
        // ClassCastException before the lock is taken.
        MutableSnapshot snapshot = (MutableSnapshot) this.delegate.L(invalid);
        // Register the new snapshot's id while holding the shared lock.
        synchronized (SnapshotKt.c) {
            // Reassigned from its own u call inside the lock, so two concurrent invocations cannot
            // interleave the read and the write.
            SnapshotKt.d = SnapshotKt.d.u(snapshot.d());
            Unit unit = Unit.INSTANCE;
        }
        return snapshot;
    }
}
