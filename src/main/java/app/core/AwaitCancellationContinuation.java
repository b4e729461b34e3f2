/*
 * Holds the resume state for a suspended awaitCancellation call from kotlinx.coroutines. When
 * resumed, invokeSuspend stores the incoming result, sets the top bit of label and calls
 * awaitCancellation again with this object.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.DelayKt;

@DebugMetadata(c = "kotlinx.coroutines.DelayKt", f = "Delay.kt", l = {163}, m = "awaitCancellation")
public final class AwaitCancellationContinuation extends ContinuationImpl
{
    public Object result;
    public int label;
    
    public AwaitCancellationContinuation()
    {
        super(null);
        throw null;
    }
    
    public AwaitCancellationContinuation(Continuation continuation)
    {
        super(continuation);
    }
    
    @Override
    public final Object invokeSuspend(Object paramObject)
    {
        this.result = paramObject;
        // The sign bit flags that this continuation is being resumed, so awaitCancellation reuses
        // it instead of wrapping a new one.
        this.label |= 0x80000000;
        DelayKt.awaitCancellation(this);
        // Always reports suspension; the return value of awaitCancellation is not used.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
