/*
 * Stores the value a suspension resumes with, sets the sign bit of label while keeping its lower
 * bits, and passes itself as the last argument of rg.e, returning that call's result.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "kotlinx.coroutines.flow.FlowKt__EmittersKt", f = "Emitters.kt", l = {216}, m = "invokeSafely$FlowKt__EmittersKt")
public final class InvokeSafelyContinuation<T> extends ContinuationImpl {
    public Throwable exception;
    public Object result;
    public int label;

    public InvokeSafelyContinuation() {
        super(null);
        throw null;
    }

    public InvokeSafelyContinuation(kotlin.coroutines.Continuation completion) {
        // completion is handed to ContinuationImpl as the continuation to resume once this step
        // finishes.
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return rg.e(null, null, null, this);
    }
}
