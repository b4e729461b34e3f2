/*
 * Coroutine body of a ticking flow. It emits Unit to its collector, suspends for delayMillis, and
 * repeats without end, so the flow stops only when the collector is cancelled or throws. create
 * binds a fresh copy to each collector, and invokeSuspend is the resumable state machine that
 * label drives.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow block that emits Unit, waits delayMillis and repeats until the collector stops.
 */
final class DelayedBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long delayMillis;
    public FlowCollector collector;
    /**
     * 0 before the first run, 1 while suspended in emit, 2 while suspended in delay.
     */
    public int label;

    public DelayedBlock(long delayMillis, Continuation continuation) {
        super(2, continuation);
        this.delayMillis = delayMillis;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each collection gets its own block, so label and collector are never shared between
        // collectors.
        DelayedBlock block = new DelayedBlock(this.delayMillis, completion);
        block.collector = (FlowCollector) value;
        return block;
    }

    @Override
    public final Object invoke(Object collector, Object continuation) {
        return ((DelayedBlock) create(collector, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, which ends the loop.
        ResultKt.throwOnFailure(result);
        // Resuming after emit continues with the delay; otherwise the loop starts with an emit.
        boolean emitNext = this.label != 1;
        while (true) {
            if (emitNext) {
                this.label = 1;
                if (this.collector.emit(Unit.INSTANCE, this) == suspended) {
                    return suspended;
                }
            }
            emitNext = true;
            this.label = 2;
            // With delayMillis 1000, the emits are at least one second apart, plus the time the
            // collector spends on each.
            if (DelayKt.delay(this.delayMillis, this) == suspended) {
                return suspended;
            }
        }
    }
}
