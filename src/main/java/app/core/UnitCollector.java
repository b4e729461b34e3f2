/*
 * Flow collector that discards every emitted value and returns Unit at once without suspending,
 * shared through INSTANCE.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class UnitCollector implements FlowCollector<Object> {
    public static final UnitCollector INSTANCE = new UnitCollector();

    @Override
    public final Object emit(Object value, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
