/*
 * Wraps a delegate flow so that collection goes through a TransformCollector built from a fresh
 * FlagHolder, the downstream collector and the stored function.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowTransform implements Flow {
    public final Flow delegate;
    public final Function2 context;

    public FlowTransform(Function2 context, Flow delegate) {
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        FlagHolder flagholder = new FlagHolder();
        TransformCollector transformCollector = new TransformCollector<>(flagholder, collector, context);

        Object result;

        result = this.delegate.collect(transformCollector, continuation);
        // A suspended delegate is reported as suspended so the caller resumes later, and any other
        // outcome is replaced by Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
