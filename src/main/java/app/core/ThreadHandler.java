/*
 * Android Handler bound to a given Looper, optionally with a Callback; it adds no behaviour of its
 * own.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

public class ThreadHandler extends Handler {
    public ThreadHandler(Looper loop) {
        super(loop);
    }

    public ThreadHandler(Looper loop, Handler.Callback callback) {
        super(loop, callback);
    }
}
