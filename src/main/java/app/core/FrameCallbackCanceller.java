/*
 * Removes one frame callback from aj's g list while holding the lock on aj's e.
 * ChoreographerFrameClock.C0 passes it to the continuation's E when it queued the callback on that
 * shared list instead of posting it directly.
 */
package app.core;

import kotlin.Unit;

import android.view.Choreographer;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FrameCallbackCanceller extends Lambda implements Function1 {
    public final aj dispatcher;
    public final Choreographer.FrameCallback callback;

    public FrameCallbackCanceller(aj _dispatcher, FrameCallbackResumer _callback) {
        super(1);
        this.dispatcher = _dispatcher;
        this.callback = _callback;
    }

    @Override
    public final Object invoke(Object param1) {
        Throwable e = (Throwable) param1;
        aj dispatcher = this.dispatcher;
        Choreographer.FrameCallback callback = this.callback;
        dispatcher.getClass();
        Intrinsics.checkNotNullParameter(callback, "callback");
        // C0 holds this same lock while it adds to g, so this removal cannot interleave with that
        // add.
        synchronized(dispatcher.e) {
            dispatcher.g.remove(callback);
        }
        return Unit.INSTANCE;
    }
}
