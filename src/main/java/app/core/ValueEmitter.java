/*
 * Flow whose collect hands the stored value to the collector's emit once per collection.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * A flow that emits a single value.
 */
public final class ValueEmitter implements Flow {
    public final Object value;

    public ValueEmitter(Object value) {
        this.value = value;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object object = flowCollector.emit(this.value, continuation);
        // When emit suspends, the marker is returned so the caller resumes later; otherwise
        // collection finishes with Unit.
        if(object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        return Unit.INSTANCE;
    }
}
