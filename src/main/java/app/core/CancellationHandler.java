/*
 * One-argument callback that ignores its argument and cancels the optional CancellationSignal and
 * then the job, returning Unit.
 */
package app.core;

import android.os.CancellationSignal;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CancellationHandler extends Lambda implements Function1 {

    public final CancellationSignal signal;

    public final Job job;

    public CancellationHandler(CancellationSignal cancellationSignal, Job2 job) {
        super(1);
        this.signal = cancellationSignal;
        this.job = job;
    }

    @Override
    public final Object invoke(Object obj) {
        CancellationSignal signal = this.signal;
        // The signal may be null, so only the job is cancelled unconditionally, with a null cause.
        if (signal != null) {
            signal.cancel();
        }
        this.job.cancel(null);
        return Unit.INSTANCE;
    }
}
