/*
 * Slot whose one atomic _state field records whether it is in use. accepts claims the slot by
 * setting NONE, but only when the field is null; otherwise it returns false. getStages releases
 * the slot by setting the field back to null and returns the empty array.
 */
package app.core;

import kotlin.coroutines.Continuation;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SingleStateSlot extends ChainFilter<MutableStateFlow<?>> {
    public static final AtomicReferenceFieldUpdater STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SingleStateSlot.class, Object.class, "_state");
    private volatile Object _state;

    @Override
    public final boolean accepts(y1 flow) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = STATE_UPDATER;
        if (atomicReferenceFieldUpdater.get(this) != null) {
            return false;
        }
        atomicReferenceFieldUpdater.set(this, StateFlowFactory.NONE);
        return true;
    }

    @Override
    public final kotlin.coroutines.Continuation[] getStages(y1 flow) {
        STATE_UPDATER.set(this, null);
        return SetFactory.EMPTY;
    }
}
