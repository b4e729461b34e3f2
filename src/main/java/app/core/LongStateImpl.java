/*
 * Stores a mutable long in Compose snapshot state as a chain of LongStateRecord objects headed by
 * head. Reads go through SnapshotKt.readable, so the value seen belongs to the active snapshot.
 * Writes obtain a writable record under the snapshot lock and then report the write. mergeRecords
 * decides how two changes to the same value are reconciled when a snapshot is applied.
 */
package app.core;

import androidx.compose.runtime.snapshots.SnapshotKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public class LongStateImpl implements StateRecordOwner, MutableLongValue, CachedSource<Long> {
    public LongStateRecord head;

    @Override
    public final Equivalence<Long> getDataSource() {
        return (Equivalence<Long>) (Equivalence) NullPolicy.INSTANCE;
    }

    @Override
    public final void setFirstStateRecord(LinkedTask record) {
        this.head = (LongStateRecord) record;
    }

    @Override
    public final LinkedTask getFirstStateRecord() {
        return this.head;
    }

    @Override
    public final LinkedTask mergeRecords(LinkedTask previous, LinkedTask current, LinkedTask applied) {
        LongStateRecord currentRecord = (LongStateRecord) current;
        LongStateRecord appliedRecord = (LongStateRecord) applied;
        // If both snapshots stored the same value, the merge yields the current record. Differing
        // values yield null, so no merged record is produced.
        if (currentRecord.value != appliedRecord.value) {
            return null;
        }
        return current;
    }

    @Override
    public final long getTicks() {
        return SnapshotKt.readable(this.head, this).value;
    }

    @Override
    public final void setLongValue(long value) {
        Snapshot snapshot;
        LongStateRecord currentRecord = SnapshotKt.current(this.head);
        // Because equal values are skipped, setting the current value again writes no record and
        // sends no write notification.
        if (currentRecord.value != value) {
            LongStateRecord longStateRecord = this.head;
            synchronized (SnapshotKt.lock) {
                snapshot = SnapshotKt.currentSnapshot();
                // overwritableRecord is called only while SnapshotKt.lock is held, and the new
                // value goes into the record it returns.
                SnapshotKt.overwritableRecord(longStateRecord, this, snapshot, currentRecord).value = value;
                Unit unit = Unit.INSTANCE;
            }
            SnapshotKt.notifyWrite(snapshot, this);
        }
    }

    @Override
    public final String toString() {
        return "MutableLongState(value=" + SnapshotKt.current(this.head).value + ")@" + hashCode();
    }

    public static final class LongStateRecord extends LinkedTask {
        public long value;

        /**
         * Returns a new record that carries a copy of this record's value. setNext below copies in
         * the other direction, from the given record into this one.
         */
        @Override
        public final LinkedTask getNext() {
            return new LongStateRecord(this.value);
        }

        public LongStateRecord(long value) {
            this.value = value;
        }

        @Override
        public final void setNext(LinkedTask value) {
            Intrinsics.checkNotNullParameter(value, "value");
            this.value = ((LongStateRecord) value).value;
        }
    }
}
