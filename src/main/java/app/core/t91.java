package app.core;

import java.util.concurrent.Callable;

public final class t91 extends i91 {

    public final Callable<?> a;

    public t91(Callable<?> callable) {
        this.a = callable;
    }

    /**
     * Runs the callable once and discards its result. The observer completes unless the disposable
     * was disposed during the call.
     */
    @Override
    public final void e(y91 observer) {
        rn3.e emptyAction = rn3.b;
        ir7<Runnable> disposable = new k28(emptyAction);
        observer.e(disposable);
        try {
            this.a.call();
        } catch (Throwable th) {
            mp0.F0(th);
            // After disposal, the error goes to b38.a instead of to the observer.
            if (!disposable.j()) {
                observer.a(th);
            } else {
                b38.a(th);
            }
            return;
        }
        if (disposable.j()) {
            return;
        }
        observer.b();
    }
}
