/*
 * Flow collector that fails on the first value emitted by throwing the stored error.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ThrowingFlowCollector implements FlowCollector<Object> {
    public final Throwable error;

    /**
     * The stored error may be a checked exception, and emit rethrows it unchanged.
     */
    public ThrowingFlowCollector(Throwable th) {
        this.error = th;
    }

    /**
     * The emitted value is ignored, and the method never returns normally.
     */
    @Override // app.core.FlowCollector2
    public final Object emit(Object obj, Continuation<? super Unit> continuation) {
        throw sneakyThrow(this.error);
    }

    // rethrows the stored error without declaring its checked type
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
