/*
 * Holds the suspended state of ErrorFlowCollector.handleError. The throwable being handled, an
 * iterator, a pending value and the state label are kept in these fields across a suspension.
 */
package de.rendavia.mobility.core.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.Iterator;

@DebugMetadata(c = "de.rendavia.mobility.core.ui.ErrorFlowCollector", f = "ErrorFlowCollector.kt", l = 186, m = "handleThrowable")
final class HandleThrowableContinuation extends ContinuationImpl {
    public Object result;
    public Iterator iterator;
    public int label;
    public Throwable throwable;
    public Object value;
    public final ErrorFlowCollector owner;

    public HandleThrowableContinuation(ErrorFlowCollector errorFlowCollector, Continuation<? super HandleThrowableContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = errorFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this object as a resumption. handleError is then
        // re-entered with the stored throwable and this continuation, so it can continue from the
        // saved state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleError(this.throwable, this);
    }
}
