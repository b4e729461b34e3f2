package app.core;

import kotlinx.coroutines.JobImpl;

/**
 * childCancelled returns false for every throwable passed in.
 */
public final class NoRetryPolicy extends JobImpl {
    public NoRetryPolicy(kotlinx.coroutines.Job job) {
        super(job);
    }

    @Override
    public final boolean childCancelled(Throwable th) {
        return false;
    }
}
