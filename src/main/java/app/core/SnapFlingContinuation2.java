/*
 * Suspend-state object for animateSnap. Its fields keep the offsets, the Animatable, the state
 * holder and the last result across a suspension, and label records where execution resumes. On
 * resumption, invokeSuspend stores the result, marks the label and calls back into
 * animateSpringTo, passing itself as the continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.compose.foundation.gestures.snapping.SnapFlingBehaviorKt", f = "SnapFlingBehavior.kt", l = 407, m = "animateSnap")
public final class SnapFlingContinuation2 extends ContinuationImpl {
    public float minOffset;
    public float maxOffset;
    public Animatable animatable;
    public FloatHolder state;
    public Object result;
    public int label;

    public SnapFlingContinuation2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return AnimationSpecsKt.animateSpringTo(null, 0.0f, 0.0f, null, null, null, this);
    }
}
