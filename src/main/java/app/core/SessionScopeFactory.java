package app.core;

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
        return CoroutineContextFactory.coroutineScopeOf(JobFactory.create());
    }

    private static final class InstanceHolder {
        static final SessionScopeFactory INSTANCE = new SessionScopeFactory();
    }
}
