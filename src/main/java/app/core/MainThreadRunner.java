/*
 * Process-wide singleton that posts Runnables through a handler built from the main Looper. Both
 * the instance and the handler are created lazily with a check, lock, check sequence, so
 * concurrent first callers end up sharing one object.
 */
package app.core;

import android.os.Looper;

public final class MainThreadRunner extends FontRequestCallback {
    public static final MainThreadLock lock = new MainThreadLock(0);
    public final MainHandlerHolder handlerHolder;
    public static volatile MainThreadRunner instance;

    public MainThreadRunner() {
        super(0);
        this.handlerHolder = new MainHandlerHolder();
    }

    public static MainThreadRunner getInstance() {
        // The volatile instance lets the fast path skip the lock once created; the second check
        // inside the lock stops two racing threads from each building one.
        if (instance != null) {
            return instance;
        } else {
            synchronized (MainThreadRunner.class) {
                if (instance == null) {
                    instance = new MainThreadRunner();
                }
            }
            return instance;
        }
    }

    public final void post(Runnable runnable) {
        MainHandlerHolder holder = this.handlerHolder;
        // Lazily create the main-thread handler under the holder's lock
        if (holder.handler == null) {
            Object handlerLock;
            handlerLock = holder.handlerLock;
            synchronized (handlerLock) {
                if (holder.handler == null) {
                    holder.handler = MainHandlerHolder.createHandler(Looper.getMainLooper());
                }
            }
        }
        holder.handler.post(runnable);
    }
}
