/*
 * Base for snapshots that track a snapshot id, an IdSet state record and a slot from the shared id
 * allocator. The constructor pins the lowest id in the record under SnapshotKt.lock, and enter and
 * recycle swap the thread-local current snapshot. dispose or release give the slot back at most
 * once. SnapshotScope.runInSnapshot ties these together to run a block inside a nested or
 * observing snapshot and then restore the thread's previous snapshot.
 */
package app.core;

import androidx.compose.runtime.internal.SnapshotThreadLocal;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class Snapshot {
    public boolean disposed;
    /**
     * Slot from SnapshotKt.idAllocator, or -1 when none is held, including for id 0; -1 is the
     * sentinel that keeps a second release from freeing anything.
     */
    public int poolSlot;
    public int snapshotId;
    public IdSet stateRecord;

    public Snapshot(int snapshotId, IdSet stateRecord) {
        int allocate;
        this.stateRecord = stateRecord;
        this.snapshotId = snapshotId;
        if (snapshotId == 0) {
            allocate = -1;
        } else {
            // Pin the lowest id of the set; an empty set pins this snapshot's own id
            IdSet idSet = getStateRecord();
            // The parameter is reused for the pinned id below; the field was already set, so it
            // keeps the id passed in.
            int[] belowBound = idSet.belowBound;
            if (belowBound != null) {
                snapshotId = belowBound[0];
            } else {
                long lowerBits = idSet.lowerBits;
                int lowerBound = idSet.lowerBound;
                if (lowerBits != 0L) {
                    snapshotId = BitUtils.lowestBitIndex(lowerBits) + lowerBound;
                } else {
                    long upperBits = idSet.upperBits;
                    if (upperBits != 0L) {
                        // upperBits cover the 64 ids above the lowerBits range; for example,
                        // lowerBound 0 with lowestBitIndex(upperBits) of 3 pins id 67.
                        lowerBound += 64;
                        snapshotId = BitUtils.lowestBitIndex(upperBits) + lowerBound;
                    }
                }
            }
            synchronized (SnapshotKt.lock) {
                allocate = SnapshotKt.idAllocator.allocate(snapshotId);
            }
        }
        this.poolSlot = allocate;
    }

    public static void recycle(Snapshot snapshot) {
        // Sets the given snapshot, which may be null, as the thread's current one; runInSnapshot
        // uses it to restore what enter returned.
        SnapshotKt.threadSnapshot.set(snapshot);
    }

    public final void dispose() {
        synchronized (SnapshotKt.lock) {
            // Clears this id from the open set and then frees the slot, both inside one hold of
            // the lock.
            updateRoot();
            releaseSlot();
            Unit unit = Unit.INSTANCE;
        }
    }

    public abstract Function1<Object, Unit> getApplyObserver();

    public int getId() {
        return this.snapshotId;
    }

    public abstract boolean getInvalid();

    public IdSet getStateRecord() {
        return this.stateRecord;
    }

    /**
     * Defaults to 0, and setWriteCount throws, so a subclass that counts writes must override
     * both.
     */
    public int getWriteCount() {
        return 0;
    }

    public abstract Function1<Object, Unit> getWriteObserver();

    public final Snapshot enter() {
        SnapshotThreadLocal snapshotThreadLocal = SnapshotKt.threadSnapshot;
        Snapshot snapshot = (Snapshot) snapshotThreadLocal.get();
        // Returns the snapshot that was current before, possibly null, which the caller must pass
        // to recycle to undo this.
        snapshotThreadLocal.set(this);
        return snapshot;
    }

    public abstract void onChildActivated(Snapshot child);

    public abstract void onChildDeactivated(Snapshot child);

    public abstract void onObjectsInitialized();

    public abstract void onStateModified(TrackedState state);

    public void releaseSlot() {
        int i = this.poolSlot;
        // releaseSlot takes no lock itself; dispose calls it with SnapshotKt.lock held.
        if (i >= 0) {
            SnapshotKt.releaseSnapshotId(i);
            this.poolSlot = -1;
        }
    }

    public void setId(int i) {
        this.snapshotId = i;
    }

    public void setStateRecord(IdSet stateRecord) {
        Intrinsics.checkNotNullParameter(stateRecord, "<set-?>");
        this.stateRecord = stateRecord;
    }

    public void setWriteCount(int i) {
        throw new IllegalStateException("Updating write count is not supported for this snapshot".toString());
    }

    public abstract Snapshot takeNestedSnapshot(Function1<Object, Unit> function1);

    public void updateRoot() {
        SnapshotKt.openIds = SnapshotKt.openIds.clear(getId());
    }

    public void release() {
        // Marks disposed and frees the slot as releaseSlot does, but unlike dispose leaves openIds
        // unchanged.
        this.disposed = true;
        synchronized (SnapshotKt.lock) {
            int i = this.poolSlot;
            if (i >= 0) {
                SnapshotKt.releaseSnapshotId(i);
                this.poolSlot = -1;
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    public static final class SnapshotScope {
        public static Object runInSnapshot(Function0 function0, Function1 function1) {
            Intrinsics.checkNotNullParameter(function0, "block");
            // Without an observer the block runs in the current snapshot and no snapshot is
            // created.
            if (function1 == null) {
                return function0.invoke();
            }
            Snapshot snapshot = (Snapshot) SnapshotKt.threadSnapshot.get();
            Snapshot nestedSnapshot;
            // If the current snapshot is not a WritableSnapshot, takeNestedSnapshot makes the
            // nested one. Otherwise an ObservingSnapshot is built over the writable parent, or
            // over null when no snapshot is current.
            if (snapshot != null && !(snapshot instanceof WritableSnapshot)) {
                if (function1 == null) {
                    return function0.invoke();
                }
                nestedSnapshot = snapshot.takeNestedSnapshot(function1);
            } else {
                nestedSnapshot = new ObservingSnapshot(snapshot instanceof WritableSnapshot ? (WritableSnapshot) snapshot : null, function1, null, true, false);
            }
            Object result;
            try {
                Snapshot previous = nestedSnapshot.enter();
                try {
                    result = function0.invoke();
                } finally {
                    // The previous snapshot is restored before release, so the thread is not left
                    // pointing at a released snapshot even when the block throws.
                    recycle(previous);
                }
            } finally {
                nestedSnapshot.release();
            }
            return result;
        }
    }
}
