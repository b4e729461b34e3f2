/*
 * Runs runnables on one lazily started HandlerThread named CameraThread. post takes lock and then
 * calls ensureThread, which builds the thread and its handler on first use. Java monitors are
 * reentrant, so the nested synchronized block in ensureThread does not deadlock.
 */
package app.core;

import android.os.Handler;
import android.os.HandlerThread;

public final class CameraThreadManager {
    public static CameraThreadManager instance;
    public Handler handler;
    public final Object lock = new Object();
    public int openCount = 0;
    public HandlerThread thread;

    public final void ensureThread() {
        synchronized (this.lock) {
            // Once created, the handler is reused even if openCount later drops to zero or below.
            if (this.handler == null) {
                if (this.openCount > 0) {
                    HandlerThread handlerThread = new HandlerThread("CameraThread");
                    this.thread = handlerThread;
                    handlerThread.start();
                    this.handler = new Handler(this.thread.getLooper());
                } else {
                    throw new IllegalStateException("CameraThread is not open");
                }
            }
        }
    }

    public final void post(Runnable runnable) {
        synchronized (this.lock) {
            ensureThread();
            this.handler.post(runnable);
        }
    }
}
