/*
 * Executor that runs each task by posting it to one Android Handler, and throws rather than
 * dropping a task the Handler refuses.
 */
package app.core;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerExecutor2 implements Executor {
    public final Handler handler;

    public HandlerExecutor2(Handler handler2) {
        // Dereferencing the argument makes a null Handler throw NullPointerException at
        // construction.
        handler2.getClass();
        this.handler = handler2;
    }

    @Override
    public final void execute(Runnable runnable) {
        runnable.getClass();
        Handler handler2 = this.handler;
        // post returns false once the Handler's looper is quitting.
        if (!handler2.post(runnable)) {
            throw new RejectedExecutionException(handler2 + " is shutting down");
        }
    }
}
