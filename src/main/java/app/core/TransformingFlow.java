/*
 * Base for flows that transform a source flow and deliver results through collectSafely. collect
 * takes shortcuts only when capacity is -3. If the merged context equals the caller's, it runs
 * collectSafely directly. If only the dispatcher is the same, it runs collectSafely in the new
 * context without dispatching. Every other case uses the parent class's collect, and collectTo
 * wraps its target in a SendingCollector before calling collectSafely.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.SendingCollector;

public abstract class TransformingFlow<S, T> extends SharedFlow<T> {
    public final Flow<S> source;

    public TransformingFlow(int i, CoroutineContext hp, OverflowPolicy overflowPolicy, Flow flow) {
        super(hp, i, overflowPolicy);
        this.source = flow;
    }

    public abstract Object collectSafely(FlowCollector<? super T> flowCollector, Continuation<? super Unit> continuation);

    @Override
    public final Object collect(FlowCollector<? super T> flowCollector, Continuation<? super Unit> continuation) {
        Object result;
        // Only capacity -3 takes these shortcuts; any other capacity falls through to the parent's
        // collect.
        if (this.capacity == -3) {
            CoroutineContext context = continuation.getContext();
            Boolean bool = Boolean.FALSE;
            CopyableElementCheck check = CopyableElementCheck.INSTANCE;
            CoroutineContext ownContext = this.context;
            CoroutineContext newContext;
            // The fold starts at false; when it stays false, the flow's context is added on top of
            // the caller's, otherwise mergeContexts combines the two.
            if (!(Boolean) ownContext.fold(bool, check)) {
                newContext = context.plus(ownContext);
            } else {
                newContext = CoroutineContextUtils.mergeContexts(context, ownContext, false);
            }
            // The context would not change, so collectSafely runs in the caller's coroutine with
            // no switch.
            if (Intrinsics.areEqual(newContext, context)) {
                result = collectSafely(flowCollector, continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
            Interceptors.Key key = Interceptors.Key.INSTANCE;
            // same dispatcher: run undispatched in the new context
            if (Intrinsics.areEqual(newContext.get(key), context.get(key))) {
                CoroutineContext collectorContext = continuation.getContext();
                // SendingCollector and UnitCollector are passed as they are; any other collector
                // is wrapped together with the caller's context.
                FlowCollector collector = !(flowCollector instanceof SendingCollector) && !(flowCollector instanceof UnitCollector)
                        ? new UndispatchedFlowCollector<>(flowCollector, collectorContext) : flowCollector;
                ChannelFlowCollector du = new ChannelFlowCollector((TransformingFlow<Object, Object>) this, null);
                result = UndispatchedHelpers.withContextUndispatched(newContext, collector, ThreadContextKt.countElements(newContext), du, continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A result that did not suspend becomes Unit, so callers only ever see Unit or
                // COROUTINE_SUSPENDED; the parent path below is handled the same way.
                if (result != suspended) {
                    result = Unit.INSTANCE;
                }
                if (result == suspended) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        }
        result = super.collect(flowCollector, continuation);
        if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
            result = Unit.INSTANCE;
        }
        return result;
    }

    @Override
    public final String toString() {
        // Shows the source, an arrow, and then the parent's description.
        return this.source + " -> " + super.toString();
    }

    @Override
    public final Object collectTo(FlowCollector<? super T> fc, Continuation<? super Unit> cVar) {
        Object collectSafely = collectSafely(new SendingCollector<>(fc), cVar);
        return collectSafely == CoroutineSingletons.COROUTINE_SUSPENDED ? collectSafely : Unit.INSTANCE;
    }
}
