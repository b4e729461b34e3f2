/*
 * Singleton Provider, reached through the lazily loaded Holder, whose get() creates a new
 * coroutine scope on every call. The scope's context joins the default dispatcher with a
 * NoRetryPolicy through TaskContext.Companion.plus, so separate callers never share a scope.
 */
package app.core;

import javax.inject.Provider;

public final class ZonedTimeProvider implements Provider {
    public static final class Holder {
        public static final ZonedTimeProvider INSTANCE = new ZonedTimeProvider();
    }

    public static ZonedTimeProvider getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public final Object get() {
        ZoneRegistry.INSTANCE.getClass();
        CoroutineDispatcher2 dispatcher = DispatcherPool.Default;
        NoRetryPolicy noRetryPolicy = CoroutineUtils.getNoRetryPolicy();
        dispatcher.getClass();
        return CoroutineContextFactory.coroutineScopeOf(TaskContext.Companion.plus(dispatcher, noRetryPolicy));
    }
}
