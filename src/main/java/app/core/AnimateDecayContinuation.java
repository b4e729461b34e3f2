/*
 * Holds the suspended state of OverScroller.animateDecay: the value it was resumed with, a float
 * holder, an animation state, an offset and the state-machine label. When the coroutine resumes,
 * invokeSuspend stores the result and calls back into OverScroller.animateDecay with this object.
 */
package app.core;

import androidx.compose.animation.core.AnimationState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.compose.foundation.gestures.snapping.SnapFlingBehaviorKt", f = "SnapFlingBehavior.kt", l = {362}, m = "animateDecay")
public final class AnimateDecayContinuation extends ContinuationImpl {

    public Object result;

    public FloatHolder holder;

    public AnimationState animationState;

    public float offset;

    public int label;

    public AnimateDecayContinuation() {
        if (true) {
            throw null;
        }
        super((Continuation) null);
    }

    public AnimateDecayContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resume of this same frame.
        this.label |= Integer.MIN_VALUE;
        return OverScroller.animateDecay(null, 0.0f, null, null, null, this);
    }
}
