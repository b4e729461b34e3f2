/*
 * Creates a new GmsActivityService on each get call from a context, a coroutine scope holder and
 * an event logger, each taken from its own provider.
 */
package app.core;

import android.content.Context;
import javax.inject.Provider;

public final class PassProvider implements Provider {
    public final Provider<Context> context;
    public final Provider<EventLogger> eventLoggerProvider;
    public final Provider<CoroutineScopeHolder> scopeProvider;

    /**
     * The first parameter is a raw Provider, and its value is passed on as the Context.
     */
    public PassProvider(Provider supplier2, Provider<CoroutineScopeHolder> provider, Provider<EventLogger> provider2) {
        this.context = supplier2;
        this.scopeProvider = provider;
        this.eventLoggerProvider = provider2;
    }

    @Override
    public final Object get() {
        return new GmsActivityService(this.context.get(), this.scopeProvider.get(), this.eventLoggerProvider.get());
    }
}
