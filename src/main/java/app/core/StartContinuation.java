/*
 * Continuation for the service's suspending start call. On resumption it stores the result, flags
 * the label and calls start again with null as the first argument and itself as the continuation,
 * so the state machine continues from its saved label.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "de.rendavia.xixo.sdk.internal.xixo.assistedxout.AssistedXOutServiceImpl", f = "AssistedXOutServiceImpl.kt", l = 124, m = "start")
final class StartContinuation extends ContinuationImpl {
    public AssistedXOutServiceImpl receiver;
    public Object result;
    public int label;
    public final AssistedXOutServiceImpl service;

    public StartContinuation(AssistedXOutServiceImpl service, Continuation<? super StartContinuation> continuation) {
        super((Continuation) continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.service.start(null, this);
    }
}
