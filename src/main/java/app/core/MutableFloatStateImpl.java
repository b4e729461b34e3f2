/*
 * Float state held in the snapshot system: the value lives in a chain of MutableFloatRecord
 * objects starting at firstRecord, reads go through SnapshotKt.readable and writes through
 * SnapshotKt.writable under the snapshot lock. Records copy values through setNext and getNext,
 * and merge decides whether two concurrent writes can be combined.
 */
package app.core;

import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.runtime.snapshots.StateObject;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public class MutableFloatStateImpl implements StateObject, FloatValueHolder, CachedSource<Float> {
    public static final class MutableFloatRecord extends LinkedTask {
        public float value;

        public MutableFloatRecord(float value) {
            this.value = value;
        }

        @Override
        public final void setNext(LinkedTask value) {
            Intrinsics.checkNotNullParameter(value, "value");
            this.value = ((MutableFloatRecord) value).value;
        }

        @Override
        public final LinkedTask getNext() {
            return new MutableFloatRecord(this.value);
        }
    }

    /**
     * The state starts at 0.
     */
    public MutableFloatRecord firstRecord = new MutableFloatRecord(0f);

    @Override
    public final void setFirstStateRecord(LinkedTask value) {
        firstRecord = (MutableFloatRecord) value;
    }

    @Override
    public final Equivalence<Float> getDataSource() {
        return (Equivalence<Float>) (Equivalence) NullPolicy.INSTANCE;
    }

    @Override
    public final void writeFloat(float value) {
        MutableFloatRecord current = SnapshotKt.readable(firstRecord);
        // An equal value is not written, so no write is recorded and no observer is notified.
        if (current.value != value) {
            MutableFloatRecord record = firstRecord;
            Snapshot snapshot;
            synchronized (SnapshotKt.lock) {
                snapshot = SnapshotKt.currentSnapshot();
                SnapshotKt.writable(record, this, snapshot, current).value = value;
                Unit unit = Unit.INSTANCE;
            }
            // Write observers are notified only after the lock is released.
            SnapshotKt.notifyWrite(snapshot, this);
        }
    }

    @Override
    public final float readFloat() {
        // Passing this lets the snapshot record the read for its observers.
        return SnapshotKt.readable(firstRecord, this).value;
    }

    @Override
    public final LinkedTask getState() {
        return firstRecord;
    }

    @Override
    public final LinkedTask merge(LinkedTask previous, LinkedTask current, LinkedTask applied) {
        MutableFloatRecord currentRecord = (MutableFloatRecord) current;
        MutableFloatRecord appliedRecord = (MutableFloatRecord) applied;
        // Concurrent writes merge only when they agree: applied 2.0 over current 2.0 keeps
        // current, while 2.0 against 3.0 returns null, meaning the records cannot be merged.
        return currentRecord.value != appliedRecord.value ? null : current;
    }

    @Override
    public final String toString() {
        return "MutableFloatState(value=" + SnapshotKt.readable(firstRecord).value + ")@" + hashCode();
    }
}
