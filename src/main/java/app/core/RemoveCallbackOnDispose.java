/*
 * One-argument lambda that, when invoked, removes the stored Runnable from the view's hostView,
 * dropping any pending posts of it.
 */
package app.core;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class RemoveCallbackOnDispose extends Lambda implements Function1 {
    public final Runnable $callback;
    public final DetachableView this$0;

    public RemoveCallbackOnDispose(DetachableView detachableView, CallbackRunnable callbackRunnable) {
        super(1);
        this.$callback = callbackRunnable;
        this.this$0 = detachableView;
    }

    @Override
    public final Object invoke(Object obj) {
        // The Throwable argument is cast but never used, and a null argument passes the cast.
        Throwable th = (Throwable) obj;
        this.this$0.hostView.removeCallbacks(this.$callback);
        return Unit.INSTANCE;
    }
}
