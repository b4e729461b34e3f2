/*
 * Adapts a callback that takes a Throwable into a cancellation handler. invoke and onCancel both
 * pass the cause on to the wrapped function.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InvokeOnCancel extends AbstractCiboField {

    public final Function1<Throwable, Unit> handler;

    public InvokeOnCancel(Function1<? super Throwable, Unit> function1) {
        this.handler = (Function1<Throwable, Unit>) function1;
    }

    @Override
    public final Object invoke(Object obj) {
        onCancel((Throwable) obj);
        return Unit.INSTANCE;
    }

    @Override
    public final void onCancel(Throwable th) {
        this.handler.invoke(th);
    }

    /**
     * Builds a debug label from the handler's simple class name and this object's hexAddress, e.g.
     * InvokeOnCancel[Handler@1a2b].
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("InvokeOnCancel[");
        sb.append(this.handler.getClass().getSimpleName());
        sb.append('@');
        sb.append(BuildersKt.hexAddress(this));
        sb.append(']');
        return sb.toString();
    }
}
