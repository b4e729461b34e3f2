package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.JobKt;

import dagger.internal.Factory;

/**
 * The scope of the pedometer session repository, apart from the application scope.
 */
public final class SessionScopeFactory implements Factory<CoroutineScopeHolder> {
    @Override
    public CoroutineScopeHolder get() {
        return newInstance();
    }

    public static SessionScopeFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static CoroutineScopeHolder newInstance() {
        // A scope of its own job, like the application scope, so cancelling one leaves the other.
        CoroutineContext context = JobKt.Job(null);
        return () -> context;
    }

    private static final class InstanceHolder {
        static final SessionScopeFactory INSTANCE = new SessionScopeFactory();
    }
}
