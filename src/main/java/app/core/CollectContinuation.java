/*
 * Holds the suspended state of MutableValueSink.collectSuspendImpl between suspension points. L$0
 * to L$3 keep the sink, collector, slot and job, result takes the resumed value and label records
 * where to continue.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "kotlinx.coroutines.flow.SharedFlowImpl", f = "SharedFlow.kt", l = {372, 379, 382}, m = "collect$suspendImpl")
public final class CollectContinuation<T> extends ContinuationImpl {
    public MutableValueSink L$0;
    public ValueCollector L$1;
    public Slot L$2;
    public Job L$3;
    public Object result;
    public int label;
    public final MutableValueSink<T> this$0;

    public CollectContinuation(MutableValueSink<T> mutableValueSink, Continuation<? super CollectContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = mutableValueSink;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label flags a resumed call, so collectSuspendImpl can go on with
        // this continuation instead of creating one.
        this.label |= Integer.MIN_VALUE;
        return MutableValueSink.collectSuspendImpl(this.this$0, null, this);
    }
}
