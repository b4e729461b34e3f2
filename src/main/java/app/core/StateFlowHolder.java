/*
 * Forwards drag and offset callbacks to a ScrollState kept in mutable state. The current value is
 * read on every call, so replacing the state takes effect at once.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StateFlowHolder implements DragHandler, FloatCallback {
    public final MutableStateHolder<ScrollState> state;
    public FloatMapper mapper;

    public StateFlowHolder(MutableValueState mutableValueState) {
        this.state = mutableValueState;
        this.mapper = ScrollDefaults.DEFAULT_MAPPER;
    }

    @Override
    public final void onOffsetChanged(float f) {
        ScrollState value = this.state.getValue();
        // The offset is converted to pixels and then dispatched with the current mapper. The
        // mapper can be replaced and starts as the default.
        value.dispatch(this.mapper, value.toPixels(f), 1);
    }

    @Override
    public final Object onDrag(DragEvent dragEvent, DragEventContinuation continuation) {
        // The drag block runs under the state's mutator mutex at user-input priority. The method
        // returns the suspended marker while it waits and Unit once it has finished.
        Object objB = this.state.getValue().mutatorMutex.mutate(MutatorPriority.UserInput, new ScrollDragBlock(this, dragEvent, null), continuation);
        return objB == CoroutineSingletons.COROUTINE_SUSPENDED ? objB : Unit.INSTANCE;
    }
}
