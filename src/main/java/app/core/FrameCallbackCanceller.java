package app.core;

import android.view.Choreographer;

/**
 * Cancellation handler that takes one waiting frame callback out of the dispatcher's shared list.
 */
public final class FrameCallbackCanceller extends i05 implements pm3 {
    public final aj dispatcher;
    public final Choreographer.FrameCallback callback;

    public FrameCallbackCanceller(aj _dispatcher, FrameCallbackResumer _callback) {
        super(1);
        this.dispatcher = _dispatcher;
        this.callback = _callback;
    }

    @Override
    public final Object L(Object param1) {
        Throwable e = (Throwable) param1;
        aj dispatcher = this.dispatcher;
        Choreographer.FrameCallback callback = this.callback;
        dispatcher.getClass();
        vi4.f(callback, "callback");
        // Same dispatcher.e lock that guards additions in ChoreographerFrameClock.C0.
        synchronized(dispatcher.e) {
            dispatcher.g.remove(callback);
        }
        return rba.a;
    }
}
