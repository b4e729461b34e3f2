package app.core;

/**
 * T returns false for every throwable passed in.
 */
public final class NoRetryPolicy extends rl4 {
    public NoRetryPolicy(Job job) {
        super(job);
    }

    @Override
    public final boolean T(Throwable th) {
        return false;
    }
}
