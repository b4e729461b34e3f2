/*
 * Adapts an AnimationDriver to the ProgressController interface, so callers can read a fractional
 * position, animate by a delta, or jump to an index through suspending Kotlin coroutine calls.
 * Both suspending methods pass COROUTINE_SUSPENDED straight back when the driver suspends and
 * return Unit once the work completes without suspending. The reversed flag affects only the sign
 * pair that getAnimatable reports.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PlaybackController implements ProgressController {
    public final AnimationDriver animator;
    public final boolean reversed;

    public PlaybackController(AnimationDriver animator, boolean reversed) {
        this.animator = animator;
        this.reversed = reversed;
    }

    @Override
    public final Object animateValueTo(float delta, Continuation<? super Unit> continuation) {
        Object result = ScrollAnimator.animateBy(this.animator, delta, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final IntPair getAnimatable() {
        int first;
        int second;
        // The two signs are swapped, so reversed yields (-1, 1) and the default yields (1, -1).
        if (this.reversed) {
            first = -1;
            second = 1;
        } else {
            first = 1;
            second = -1;
        }
        return new IntPair(first, second);
    }

    /**
     * The offset counts hundred-thousandths of a step, so index 3 with offset 25000 reads as 3 +
     * 25000 / 100000 = 3.25.
     */
    @Override
    public final float getValue() {
        // Whole index plus the offset scaled down into a fraction.
        return this.animator.values.index.intValue() + (((float) this.animator.values.offset.intValue()) / 100000.0f);
    }

    @Override
    public final boolean isEnabled() {
        return this.animator.isEnabled();
    }

    @Override
    public final Object scrollTo(int index, Continuation<? super Unit> continuation) {
        AnimationDriver animationDriver = this.animator;
        ActionHandler5 actionHandler5 = AnimationDriver.handler;
        animationDriver.getClass();
        // The request targets the given index with offset 0 and is run on the default dispatcher.
        AnimationRequest request = 
                new AnimationRequest(animationDriver, index, 0, null);
        Object animate = animationDriver.animate(CoroutineDispatchers.Default, request, continuation);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any result other than the suspension marker is turned into Unit before it is returned.
        if (animate != coroutineSingletons) {
            animate = Unit.INSTANCE;
        }
        return animate == coroutineSingletons ? animate : Unit.INSTANCE;
    }
}
