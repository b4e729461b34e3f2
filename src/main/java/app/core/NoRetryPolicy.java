package app.core;

import kotlinx.coroutines.JobImpl;

/**
 * T returns false for every throwable passed in.
 */
public final class NoRetryPolicy extends JobImpl {
    public NoRetryPolicy(Job job) {
        super(job);
    }

    @Override
    public final boolean T(Throwable th) {
        return false;
    }
}
