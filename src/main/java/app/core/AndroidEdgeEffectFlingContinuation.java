/*
 * Holds the suspended state of the applyToFling coroutine of AndroidEdgeEffectOverscrollEffect, so
 * a fling can pause and later continue. On resumption, invokeSuspend stores the resumed value,
 * flags the label and calls applyToFling again on this$0 with itself as the continuation.
 */
package app.core;

import androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect", f = "AndroidOverscroll.kt", l = {219, 244}, m = "applyToFling-BMRW4eQ")
public final class AndroidEdgeEffectFlingContinuation extends ContinuationImpl {
    public long J$0;
    public AndroidEdgeEffectOverscrollEffect L$0;
    public Object result;
    public int label;
    public final AndroidEdgeEffectOverscrollEffect this$0;

    public AndroidEdgeEffectFlingContinuation(AndroidEdgeEffectOverscrollEffect androidEdgeEffectOverscrollEffect, Continuation<? super AndroidEdgeEffectFlingContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = androidEdgeEffectOverscrollEffect;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this object as being resumed, while the lower bits of label
        // keep the step count.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.applyToFling(0L, null, this);
    }
}
