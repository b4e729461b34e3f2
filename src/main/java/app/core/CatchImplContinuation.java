/*
 * Suspension state for FlowKt.catchImpl, holding the resume result and the label that tells the
 * suspended call where to continue.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.flow.FlowKt;

@DebugMetadata(c = "kotlinx.coroutines.flow.FlowKt__ErrorsKt", f = "Errors.kt", l = {156}, m = "catchImpl")
public final class CatchImplContinuation<T> extends ContinuationImpl {
    public ValueRef ref;
    public Object result;
    public int label;


    public CatchImplContinuation() {
        super(null);
        throw null;
    }


    public CatchImplContinuation(Continuation continuation) {
        super(continuation);
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the sign bit of label marks this object as a resumption before catchImpl is
        // re-entered with it.
        label |= Integer.MIN_VALUE;
        return FlowKt.catchImpl(this, null, null);
    }
}
