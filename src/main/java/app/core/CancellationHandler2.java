/*
 * Adapts a cancellation callback to a one-argument Kotlin function. invoke casts its argument to
 * Throwable, passes it to onCancellation and returns Unit. onCancellation then acts on target
 * according to mode.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.concurrent.Future;
import kotlinx.coroutines.DisposableHandle;

/**
 * Mode 0 treats target as a Future and any other mode as a DisposableHandle; the casts in every method depend
 * on that pairing.
 */
public final class CancellationHandler2 implements Function1 {
    /**
     * Nothing here checks that mode and target match, so a mismatched pair fails with
     * ClassCastException on first use.
     */
    public CancellationHandler2(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                onCancellation((Throwable) obj);
                return Unit.INSTANCE;
            default:
                onCancellation((Throwable) obj);
                return Unit.INSTANCE;
        }
    }

    public final void onCancellation(Throwable th) {
        switch (this.mode) {
            case 0:
                // With a null throwable the future is left alone; a non-null one calls
                // cancel(false), which does not interrupt a thread already running the task.
                if (th != null) {
                    ((Future) this.target).cancel(false);
                    return;
                }
                return;
            // All other modes dispose the handle whether or not th is null.
            default:
                ((DisposableHandle) this.target).dispose();
                return;
        }
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 0:
                return "CancelFutureOnCancel[" + ((Future) this.target) + "]";
            default:
                return "DisposeOnCancel[" + ((DisposableHandle) this.target) + "]";
        }
    }

    public final Object target;
    public final int mode;
}
