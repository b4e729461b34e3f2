/*
 * Dagger factory that builds a PersistingEventLogger from seven dependencies. get resolves every
 * provider on each call and passes the values, in constructor order, to newInstance, so each call
 * makes a new logger and nothing is cached here. create only stores the providers, and newInstance
 * takes values that are already resolved.
 */
package app.core;

import io.reactivex.rxjava3.core.Scheduler;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.coroutines.CoroutineContext;
import kotlinx.serialization.json.Json;

public final class EventLoggerFactory implements Factory<PersistingEventLogger> {
    private final Provider<LoggingRepository> loggingRepositoryProvider;
    /**
     * Its type is a RuntimeConfig provider whatever the name says; its value fills the logger's
     * second constructor parameter.
     */
    private final Provider<RuntimeConfig> authServiceProvider;
    private final Provider<TimeProvider> timeProviderProvider;
    private final Provider<ValueSink<LogEntry>> logEntryEventBusProvider;
    private final Provider<Scheduler> schedulerProvider;
    private final Provider<CoroutineContext> ioContextProvider;
    private final Provider<Json> jsonProvider;

    public EventLoggerFactory(Provider<LoggingRepository> loggingRepositoryProvider, Provider<RuntimeConfig> authServiceProvider, Provider<TimeProvider> timeProviderProvider, Provider<ValueSink<LogEntry>> logEntryEventBusProvider, Provider<Scheduler> schedulerProvider, Provider<CoroutineContext> ioContextProvider, Provider<Json> jsonProvider) {
        this.loggingRepositoryProvider = loggingRepositoryProvider;
        this.authServiceProvider = authServiceProvider;
        this.timeProviderProvider = timeProviderProvider;
        this.logEntryEventBusProvider = logEntryEventBusProvider;
        this.schedulerProvider = schedulerProvider;
        this.ioContextProvider = ioContextProvider;
        this.jsonProvider = jsonProvider;
    }

    @Override
    public PersistingEventLogger get() {
        // Providers are read in parameter order every time; all seven types differ, so a swapped
        // argument would fail to compile.
        return newInstance(loggingRepositoryProvider.get(), authServiceProvider.get(), timeProviderProvider.get(), logEntryEventBusProvider.get(), schedulerProvider.get(), ioContextProvider.get(), jsonProvider.get());
    }

    /**
     * Stores the providers without calling get, so no dependency is resolved until get runs.
     */
    public static EventLoggerFactory create(Provider<LoggingRepository> loggingRepositoryProvider, Provider<RuntimeConfig> authServiceProvider, Provider<TimeProvider> timeProviderProvider, Provider<ValueSink<LogEntry>> logEntryEventBusProvider, Provider<Scheduler> schedulerProvider, Provider<CoroutineContext> ioContextProvider, Provider<Json> jsonProvider) {
        return new EventLoggerFactory(loggingRepositoryProvider, authServiceProvider, timeProviderProvider, logEntryEventBusProvider, schedulerProvider, ioContextProvider, jsonProvider);
    }

    /**
     * Skips providers entirely; callers that already hold the values build the logger directly, in
     * the same argument order.
     */
    public static PersistingEventLogger newInstance(LoggingRepository loggingRepository, RuntimeConfig authService, TimeProvider timeProvider, ValueSink<LogEntry> logEntryEventBus, Scheduler scheduler, CoroutineContext ioContext, Json json) {
        return new PersistingEventLogger(loggingRepository, authService, timeProvider, logEntryEventBus, scheduler, ioContext, json);
    }
}
