/*
 * Wraps a Throwable callback so that both entry points share one atomic run-once flag.
 */
package app.core;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnceCancellationHandler extends AbstractHolder {
    /**
     * The updater finds the field by name, so renaming _invoked or dropping volatile makes
     * newUpdater throw when the class loads.
     */
    public static final AtomicIntegerFieldUpdater invokedUpdater = AtomicIntegerFieldUpdater.newUpdater(OnceCancellationHandler.class, "_invoked");
    private volatile int _invoked;
    public final Function1<Throwable, Unit> handler;

    public OnceCancellationHandler(Function1<? super Throwable, Unit> handler) {
        this.handler = (Function1<Throwable, Unit>) handler;
    }

    @Override
    public final Object invoke(Object obj) {
        onCancellation((Throwable) obj);
        return Unit.INSTANCE;
    }

    @Override
    public final void onCancellation(Throwable th) {
        // the handler runs at most once
        if (invokedUpdater.compareAndSet(this, 0, 1)) {
            this.handler.invoke(th);
        }
    }
}
