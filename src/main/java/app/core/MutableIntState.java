/*
 * Holds an int as snapshot state. Values live in a chain of IntStateRecord objects headed by
 * first, and every read and write goes through SnapshotRecords to pick the record that fits the
 * current snapshot. count reads the readable record. setIntRaw writes into an overwritable record
 * under the shared lock and then reports the write. mergeRecords decides whether two concurrent
 * versions agree, and IntStateRecord supplies copying between records.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public class MutableIntState implements StateRecordHolder, IntValueHolder, CachedSource<Integer> {
    /**
     * Head of the record chain, replaced only through setFirstStateRecord.
     */
    public IntStateRecord first;

    @Override
    public final void setFirstStateRecord(LinkedTask value) {
        this.first = (IntStateRecord) value;
    }

    @Override
    public final Equivalence<Integer> getDataSource() {
        return (Equivalence<Integer>) (Equivalence) NullPolicy.INSTANCE;
    }

    @Override
    public final int count() {
        // Reads the record visible to the current snapshot and returns its int.
        return SnapshotRecords.readable(this.first, this).value;
    }

    @Override
    public final LinkedTask getFirstStateRecord() {
        return this.first;
    }

    @Override
    public final void setIntRaw(int value) {
        IntStateRecord current = SnapshotRecords.current(this.first);
        // An equal value is skipped, so no record is touched and no write notification fires.
        if (current.value != value) {
            IntStateRecord firstStateRecord = this.first;
            Snapshot snapshot;
            // Choosing the snapshot, obtaining the overwritable record and assigning the value all
            // happen in one section under SnapshotRecords.lock.
            synchronized (SnapshotRecords.lock) {
                snapshot = SnapshotRecords.currentSnapshot();
                SnapshotRecords.overwritableRecord(firstStateRecord, this, snapshot, current).value = value;
                Unit unit = Unit.INSTANCE;
            }
            // Notification runs after the lock is released and uses the same snapshot that took
            // the write.
            SnapshotRecords.notifyWrite(snapshot, this);
        }
    }

    @Override
    public final String toString() {
        return "MutableIntState(value=" + SnapshotRecords.current(this.first).value + ")@" + hashCode();
    }

    public static final class IntStateRecord extends LinkedTask {
        public int value;

        public IntStateRecord(int value) {
            this.value = value;
        }

        @Override
        public final void setNext(LinkedTask value) {
            Intrinsics.checkNotNullParameter(value, "value");
            // Copies the other record's value into this one; the argument must be an
            // IntStateRecord or the cast throws.
            this.value = ((IntStateRecord) value).value;
        }

        @Override
        public final LinkedTask getNext() {
            // Returns a fresh record holding the same value rather than an existing chain entry.
            return new IntStateRecord(this.value);
        }
    }

    @Override
    public final LinkedTask mergeRecords(LinkedTask previous, LinkedTask candidateBase, LinkedTask candidateTarget) {
        IntStateRecord base = (IntStateRecord) candidateBase;
        IntStateRecord target = (IntStateRecord) candidateTarget;
        // Example: base 3 and target 3 merge to base, while base 3 and target 5 return null,
        // meaning no merged record is produced.
        if (base.value != target.value) {
            return null;
        }
        return candidateBase;
    }
}
