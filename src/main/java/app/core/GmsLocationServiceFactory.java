/*
 * Dagger factory that builds a GmsLocationService from a context, a coroutine scope and an event
 * logger. get() reads each provider afresh on every call and passes the values to newInstance, so
 * this class caches nothing and leaves any scoping to the providers. create() only wraps the
 * providers. newInstance() builds the service directly from ready values.
 */
package app.core;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class GmsLocationServiceFactory implements Factory<GmsLocationService> {
    private final Provider<Context> contextProvider;
    private final Provider<CoroutineScope> coroutineScopeProvider;
    private final Provider<EventLogger> eventLoggerProvider;

    public GmsLocationServiceFactory(Provider<Context> contextProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<EventLogger> eventLoggerProvider) {
        this.contextProvider = contextProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.eventLoggerProvider = eventLoggerProvider;
    }

    @Override
    public GmsLocationService get() {
        // The arguments are evaluated left to right, so the providers are read in the order
        // context, scope, logger.
        return newInstance(contextProvider.get(), coroutineScopeProvider.get(), eventLoggerProvider.get());
    }

    public static GmsLocationServiceFactory create(Provider<Context> contextProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<EventLogger> eventLoggerProvider) {
        return new GmsLocationServiceFactory(contextProvider, coroutineScopeProvider, eventLoggerProvider);
    }

    public static GmsLocationService newInstance(Context context, CoroutineScope coroutineScope, EventLogger eventLogger) {
        return new GmsLocationService(context, coroutineScope, eventLogger);
    }
}
