/*
 * Coroutine body for a channelFlow: each run builds a CountWindowFlow from the captured source and
 * window length, and drives it inside the producer scope it was created with.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.Flow;

/**
 * channelFlow block that runs a CountWindowFlow over source in the producer scope.
 */
final class CountWindowBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Flow source;
    public final long windowMillis;
    public ProducerScope scope;
    public int label;

    public CountWindowBlock(Flow source, long windowMillis, Continuation continuation) {
        super(2, continuation);
        this.source = source;
        this.windowMillis = windowMillis;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // A fresh copy per call keeps label and scope separate for each collection, so two
        // collectors never share resume state.
        CountWindowBlock block = new CountWindowBlock(this.source, this.windowMillis, completion);
        block.scope = (ProducerScope) value;
        return block;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CountWindowBlock) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (this.label == 0) {
            // The label is advanced before the call, so when the suspended flow resumes this
            // method, throwOnFailure rethrows any failure and otherwise control goes straight to
            // returning Unit.
            this.label = 1;
            Object counted = new CountWindowFlow(this.source, this.windowMillis).invoke(this.scope, this);
            if (counted == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return counted;
            }
        }
        return Unit.INSTANCE;
    }
}
