package app.core;

import java.util.concurrent.CancellationException;

public interface Job extends hp1.b {
    int DEFAULT_VALUE = 0;

    final class JobDefaults {
        /**
         * Default-argument helper. Mask bit 1 forces onCancelling to false and bit 2 sets
         * invokeImmediately, e.g. mask 3 gives false, true.
         */
        public static DisposableHandleHolder invokeOnCompletionWithOptions(Job job, boolean onCancelling, pm3 handler, int mask) {
            if ((mask & 1) != 0) {
                onCancelling = false;
            }
            boolean invokeImmediately = (mask & 2) != 0;
            return job.invokeOnCompletionWithOptions(onCancelling, invokeImmediately, handler);
        }
    }

    final class JobKey implements hp1.c<Job> {
        public static final JobKey INSTANCE = new JobKey();
    }

    qx0 attachChild(ChildTask child);

    void cancel(CancellationException cancellationException);

    CancellationException getCancellationException();

    Job getParent();

    DisposableHandleHolder invokeOnCompletion(pm3<? super Throwable, rba> handler);

    DisposableHandleHolder invokeOnCompletionWithOptions(boolean onCancelling, boolean invokeImmediately, pm3<? super Throwable, rba> handler);

    boolean isCancelled();

    boolean isCompleted();

    boolean start();

    Object join(io1<? super rba> continuation);
}
