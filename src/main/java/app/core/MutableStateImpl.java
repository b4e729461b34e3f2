/*
 * Holds a value in a chain of snapshot state records headed by record, with reads and writes
 * resolved through SnapshotKernel against the current snapshot. The policy decides when two values
 * count as the same. A write of an equivalent value is ignored, and during a merge, equivalent
 * current and applied values keep the current record. StateRecordImpl carries the value and can
 * copy it or clone it into new records.
 */
package app.core;

import androidx.compose.runtime.snapshots.StateObject;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public class MutableStateImpl<T> implements StateObject, CachedSource<T> {

    public final Equivalence<T> policy;

    public StateRecordImpl<T> record;

    public static final class StateRecordImpl<T> extends LinkedTask {

        public T value;

        public StateRecordImpl(T value) {
            this.value = value;
        }

        @Override
        public final void copyFrom(LinkedTask linkedTask) {
            Intrinsics.checkNotNullParameter(linkedTask, "value");
            this.value = (T) ((StateRecordImpl) linkedTask).value;
        }

        @Override
        public final LinkedTask create() {
            return new StateRecordImpl<>(this.value);
        }
    }

    public MutableStateImpl(T value, Equivalence<T> policy) {
        Intrinsics.checkNotNullParameter(policy, "policy");
        this.policy = policy;
        this.record = new StateRecordImpl<>(value);
    }

    @Override
    public final void assign(LinkedTask linkedTask) {
        this.record = (StateRecordImpl) linkedTask;
    }

    @Override
    public final Equivalence<T> getDataSource() {
        return this.policy;
    }

    @Override
    public final T getValue() {
        return SnapshotKernel.readable(this.record, this).value;
    }

    @Override
    public final LinkedTask getFirstStateRecord() {
        return this.record;
    }

    @Override
    public final LinkedTask mergeRecords(LinkedTask previous, LinkedTask current, LinkedTask applied) {
        StateRecordImpl previousRecord = (StateRecordImpl) previous;
        StateRecordImpl currentRecord = (StateRecordImpl) current;
        StateRecordImpl appliedRecord = (StateRecordImpl) applied;
        Object currentValue = currentRecord.value;
        Object appliedValue = appliedRecord.value;
        if (!this.policy.equivalent((T) currentValue, (T) appliedValue)) {
            return null;
        }
        return current;
    }

    @Override
    public final void setValue(T value) {
        Snapshot snapshot;
        StateRecordImpl<T> currentRecord = SnapshotKernel.current(this.record);
        // The value is checked against the current record first, so an equivalent value causes no
        // record write and no write notification.
        if (!this.policy.equivalent(currentRecord.value, value)) {
            StateRecordImpl<T> firstRecord = this.record;
            // The writable record is obtained and set while holding the kernel lock; notifyWrite
            // runs after the lock is released, using the snapshot captured inside it.
            synchronized (SnapshotKernel.lock) {
                snapshot = SnapshotKernel.currentSnapshot();
                SnapshotKernel.overwritableRecord(firstRecord, this, snapshot, currentRecord).value = value;
                Unit unit = Unit.INSTANCE;
            }
            SnapshotKernel.notifyWrite(snapshot, this);
        }
    }

    @Override
    public final String toString() {
        return "MutableState(value=" + SnapshotKernel.current(this.record).value + ")@" + hashCode();
    }
}
