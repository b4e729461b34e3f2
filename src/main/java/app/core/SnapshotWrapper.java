/*
 * Compose snapshot that forwards to a delegate snapshot, or to the current global snapshot when
 * the delegate is null, while supplying its own merged read observer. The id, invalid set,
 * disposed state, initialization notices and modification records all reach that target through
 * current(). Nested snapshots are taken on the target with observers merged, and nested activation
 * callbacks throw as unsupported.
 */
package app.core;

import androidx.compose.runtime.snapshots.SnapshotIdSet;
import androidx.compose.runtime.snapshots.StateObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SnapshotWrapper extends Snapshot {
    public final Snapshot delegate;
    public final boolean preserveDelegate;
    public final boolean readOnly;
    public final Function1<Object, Unit> writeObserver;

    /**
     * The given observer is merged with the delegate's read observer, or with the global
     * snapshot's when the delegate is absent or has none. The merge is stored in writeObserver,
     * which getReadObserver returns.
     */
    public SnapshotWrapper(Snapshot delegate, Function1 writeObserver, boolean preserveDelegate) {
        super(0, SnapshotIdSet.EMPTY);
        this.delegate = delegate;
        this.readOnly = false;
        this.preserveDelegate = preserveDelegate;
        Function1<Object, Unit> function10;
        if(delegate == null || (function10 = delegate.getReadObserver()) == null) {
            function10 = SnapshotKt.currentGlobalSnapshot.get().readObserver;
        }

        this.writeObserver = SnapshotKt.mergeReadObservers(writeObserver, function10, false);
    }

    @Override
    public final void dispose() {
        // Marks this wrapper disposed, but disposes the delegate only when preserveDelegate is
        // set.
        this.disposed = true;
        if(this.preserveDelegate) {
            Snapshot snapshot0 = this.delegate;
            if(snapshot0 != null) {
                snapshot0.dispose();
            }
        }
    }

    @Override
    public final int getId() {
        return this.current().getId();
    }

    @Override
    public final SnapshotIdSet getInvalid() {
        return this.current().getInvalid();
    }

    @Override
    public final Function1<Object, Unit> getReadObserver() {
        return this.writeObserver;
    }

    @Override
    public final boolean isDisposed() {
        return this.current().isDisposed();
    }

    @Override
    public final Function1<Object, Unit> getWriteObserver() {
        return null;
    }

    @Override
    public final void nestedActivated(Snapshot snapshot0) {
        Intrinsics.checkNotNullParameter(snapshot0, "snapshot");
        Utils.throwUnsupported();
        throw null;
    }

    @Override
    public final void nestedDeactivated(Snapshot snapshot0) {
        Intrinsics.checkNotNullParameter(snapshot0, "snapshot");
        Utils.throwUnsupported();
        throw null;
    }

    @Override
    public final void notifyObjectsInitialized() {
        this.current().notifyObjectsInitialized();
    }

    @Override
    public final void recordModified(StateObject stateObject0) {
        Intrinsics.checkNotNullParameter(stateObject0, "state");
        this.current().recordModified(stateObject0);
    }

    @Override
    public final Snapshot takeNestedSnapshot(Function1<Object, Unit> function10) {
        Snapshot snapshot0;
        // The caller's observer is merged with this wrapper's stored observer, so reads inside the
        // nested snapshot notify both.
        Function1<Object, Unit> function11 = SnapshotKt.mergeReadObservers(function10, this.writeObserver, true);
        if(!this.readOnly) {
            // With readOnly false, the target's nested snapshot is taken with no observer, and
            // createNonObservableSnapshot wraps it so the merged observers sit on the outer
            // wrapper.
            Snapshot snapshot1 = this.current();
            snapshot0 = snapshot1.takeNestedSnapshot(null);
            return SnapshotKt.createNonObservableSnapshot(snapshot0, function11, true);
        }

        return this.current().takeNestedSnapshot(function11);
    }

    /**
     * Picks the snapshot every forwarding method uses: the delegate when present, otherwise
     * whichever snapshot is global at call time. A wrapper with no delegate therefore follows
     * changes to the global snapshot.
     */
    public final Snapshot current() {
        Snapshot snapshot0 = this.delegate;
        if(snapshot0 == null) {
            Snapshot snapshot1 = SnapshotKt.currentGlobalSnapshot.get();
            Intrinsics.checkNotNullExpressionValue(snapshot1, "currentGlobalSnapshot.get()");
            return snapshot1;
        }

        return snapshot0;
    }
}
