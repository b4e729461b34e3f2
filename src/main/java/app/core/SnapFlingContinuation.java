/*
 * Continuation holding the suspended state of SnapFlingBehavior.performFling: when resumed,
 * invokeSuspend stores the result, sets the sign bit of label and calls performFling again with
 * itself as the continuation, so the call picks up where it suspended.
 */
package app.core;

import androidx.compose.foundation.gestures.snapping.SnapFlingBehavior;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.compose.foundation.gestures.snapping.SnapFlingBehavior", f = "SnapFlingBehavior.kt", l = 117, m = "performFling")
public final class SnapFlingContinuation extends ContinuationImpl {
    public Object result;
    /**
     * The low bits record the suspension point, and the sign bit marks the next call as a
     * resumption.
     */
    public int label;
    public final SnapFlingBehavior behavior;
    public SnapFlingContinuation(SnapFlingBehavior behavior, Continuation<? super SnapFlingContinuation> continuation) {
        super((Continuation) continuation);
        this.behavior = behavior;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        label |= Integer.MIN_VALUE;
        return behavior.performFling(null, 0.0f, null, this);
    }
}
