/*
 * Holds the suspended state of a call to SnapFlingBehaviorKt.approach. The fields keep the fling
 * behavior and scroll scope across the suspension, result holds the value the call is resumed
 * with, and label records the resume point.
 */
package app.core;

import androidx.compose.foundation.gestures.snapping.SnapFlingBehaviorKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.compose.foundation.gestures.snapping.SnapFlingBehaviorKt", f = "SnapFlingBehavior.kt", l = 312, m = "approach")
public final class SnapFlingApproachContinuation extends ContinuationImpl {
    public ValueCurve flingBehavior;
    public DensityScope scrollScope;
    public Object result;
    public int label;

    // Not meant to be called; always fails.
    public SnapFlingApproachContinuation() {
        super(null);
        throw null;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label follows the Kotlin coroutine convention: it marks this as
        // a resumption, so approach reads its state from this object.
        this.label |= Integer.MIN_VALUE;
        return SnapFlingBehaviorKt.approach(null, 0.0f, 0.0f, null, null, null, null, this);
    }

    public SnapFlingApproachContinuation(Continuation continuation) {
        super(continuation);
    }
}
