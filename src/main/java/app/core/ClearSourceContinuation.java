/*
 * Holds the resume state of CoroutineLiveData's suspending clearSource method. invokeSuspend
 * stores the resumed result, marks the label and calls that method again with this object, so it
 * carries on from where it suspended.
 */
package app.core;

import androidx.lifecycle.CoroutineLiveData;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.lifecycle.CoroutineLiveData", f = "CoroutineLiveData.kt", l = 235, m = "clearSource$lifecycle_livedata_ktx_release")
public final class ClearSourceContinuation extends ContinuationImpl {
    public Object result;
    public final CoroutineLiveData<Object> this$0;
    public int label;

    public ClearSourceContinuation(CoroutineLiveData<Object> coroutineLiveData, Continuation<? super ClearSourceContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = coroutineLiveData;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The set sign bit tells clearSource that it is being resumed with its own saved state.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.clearSource$lifecycle_livedata_ktx_release(this);
    }
}
