/*
 * Adapts a function to ThrowableHandler. invoke casts its argument to Throwable, passes it to the
 * handler and always returns NoValue.INSTANCE, ignoring the handler's own result.
 */
package app.core;

public final class ThrowableCallback extends ThrowableHandler {

    public final Func1<Throwable, NoValue> handler;

    public ThrowableCallback(Func1<? super Throwable, NoValue> handler) {
        this.handler = (Func1<Throwable, NoValue>) handler;
    }

    @Override
    public final Object invoke(Object obj) {
        handle((Throwable) obj);
        return NoValue.INSTANCE;
    }

    @Override
    public final void handle(Throwable th) {
        this.handler.invoke(th);
    }
}
