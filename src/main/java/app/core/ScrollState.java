/*
 * Compose scroll state that keeps an integer scroll position between 0 and a maximum in snapshot
 * state and exposes it through the ScrollableState interface. Each delta passes through the
 * callback given to the o82 instance. That callback clamps the current position plus the delta
 * into range, advances the integer position and keeps the fractional remainder for the next delta.
 * Derived states report whether scrolling forward or backward is still possible. A static saver
 * stores only the position and restores a new ScrollState from it.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import androidx.compose.foundation.gestures.ScrollableState;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.ranges.RangesKt;

public final class ScrollState implements ScrollableState {
    public final androidx.compose.runtime.MutableIntState position;     // backing: Int state
    public final androidx.compose.runtime.MutableIntState maxPosition;  // backing: Int state
    public final androidx.compose.runtime.MutableIntState minPosition;  // backing: Int state
    /**
     * Holds the sub-pixel part left over after each integer step; it is added to the next delta,
     * so small deltas still add up to movement.
     */
    public float residualDelta;
    public final EventBuffer scrollMutex;
    public final o82 scrollableState;
    public final androidx.compose.runtime.State canScrollForward;
    public final androidx.compose.runtime.State canScrollBackward;

    /**
     * Pairs the save function, which stores the position, with the restore function, which builds
     * a new ScrollState from it.
     */
    public static final ActionHandler5 scrollStateSaver =
        androidx.compose.runtime.saveable.SaverKt.Saver(ScrollStateSaveFunction.saveInstance,
              ScrollStateRestoreFunction.restoreInstance);

    public ScrollState(int initialPosition) {
        this.position = SnapshotStateKt.mutableStateOf(initialPosition);
        this.minPosition = SnapshotStateKt.mutableStateOf(0);
        this.scrollMutex = new EventBuffer();
        // Starts unbounded, so scrolling is limited only at 0 until maxPosition is lowered.
        this.maxPosition = SnapshotStateKt.mutableStateOf(Integer.MAX_VALUE);
        this.scrollableState = new o82(delta -> {
                float floatDelta = ((Number) delta).floatValue();
                // Example: position 10, no residual, delta 5 and maximum 12 give absDelta 15,
                // which clamps to 12, so didDrop is true and the callback reports 2 consumed
                // instead of 5.
                float absDelta = floatDelta + this.position.e() + this.residualDelta;
                float consumedDelta = RangesKt.coerceIn(absDelta, 0.0F, this.maxPosition.e());
                boolean didDrop = !(absDelta == consumedDelta);

                float fconsumedDelta = consumedDelta - this.position.e();

                int intConsumedDelta = FloatUtils.truncate(fconsumedDelta);
                this.position.k(this.position.e() + intConsumedDelta);

                // The part of the clamped move that the integer step left out is carried over
                // instead of being lost.
                this.residualDelta = fconsumedDelta - intConsumedDelta;

                // Returns the clamped amount when an edge was hit and the full delta otherwise, so
                // callers can see how much was actually used.
                return Float.valueOf(didDrop ? fconsumedDelta : floatDelta);
            });
        // Derived states recompute only when the position or the maximum they read changes.
        this.canScrollForward = SnapshotStateKt.derivedStateOf( () -> (this.position.e() < this.maxPosition.e()) );
        this.canScrollBackward = SnapshotStateKt.derivedStateOf( () -> (this.position.e() > 0) );
    }

    @Override
    public final boolean a() {
        return (Boolean) this.canScrollForward.getValue();
    }

    @Override
    public final Object b(d26 priority, kotlin.jvm.functions.Function2<? super FloatMapper, ? super kotlin.coroutines.Continuation<? super Unit>, ? extends Object> block, kotlin.coroutines.Continuation<? super Unit> completionCallback) {
        final Object result = this.scrollableState.b(priority, block, completionCallback);
        // A suspended result is passed through so the caller resumes later; any other result
        // becomes Unit.INSTANCE.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }

        return Unit.INSTANCE;
    }

    @Override
    public final boolean c() {
        return this.scrollableState.c();
    }

    @Override
    public final boolean d() {
        return (Boolean) this.canScrollBackward.getValue();
    }

    @Override
    public final float e(float delta) {
        return this.scrollableState.e(delta);
    }
}
