/*
 * Completion handler that shuts a RecompositionRunner down and records the reason.
 */
package app.core;

import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ShutdownAction extends Lambda implements UnaryFunction {
    public final Throwable $cause;
    public final RecompositionRunner runner;

    public ShutdownAction(RecompositionRunner runner, Throwable th) {
        super(1);
        this.runner = runner;
        this.$cause = th;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        RecompositionRunner runner = this.runner;
        Object stateLock = runner.stateLock;
        Throwable cause = this.$cause;
        // Holding stateLock, closeCause and the ShutDown state change together. The captured cause
        // is kept, and the incoming throwable is attached to it as suppressed unless that
        // throwable is null or a CancellationException. With no captured cause, closeCause becomes
        // null whatever was passed in.
        synchronized (stateLock) {
            if (cause != null) {
                if (th != null) {
                    if (th instanceof CancellationException) {
                        th = null;
                    }
                    if (th != null) {
                        StdlibHelpers.addSuppressed(cause, th);
                    }
                }
            } else {
                cause = null;
            }
            runner.closeCause = cause;
            runner.state.setValue(RecompositionRunner.State.ShutDown);
        }
        return Unit.INSTANCE;
    }
}
