/*
 * Holds six providers and turns each get call into a new TravelReadinessSyncTask, resolving every
 * provider at that moment. create and newInstance are static entry points: the first wraps
 * providers, and the second builds a task from objects already in hand.
 */
package app.core;

import javax.inject.Provider;

/**
 * Assisted-inject factory of TravelReadinessSyncTask (the deactivating state): holds the providers of
 * the injected dependencies; the callback and the network flag are given per task through
 * RecorderFactory.
 */
public final class DeactivatingStateFactory {
    /**
     * Provider fields are read on each get call and never cached here, so whether dependencies are
     * shared depends on how each provider was bound.
     */
    public final Provider<TravelReadinessService> travelReadinessServiceProvider;
    public final Provider<UploadService> uploadServiceProvider;
    public final Provider<LogUploadService> logUploadServiceProvider;
    public final Provider<SchedulerBundle> rxSchedulersProvider;
    public final Provider<CheckOutStateContext> stateContextProvider;
    public final Provider<EventLogger> eventLoggerProvider;

    /**
     * Stores the providers in argument order; none is called until get runs.
     */
    public DeactivatingStateFactory(Provider<TravelReadinessService> travelReadinessServiceProvider,
                                    Provider<UploadService> uploadServiceProvider,
                                    Provider<LogUploadService> logUploadServiceProvider,
                                    Provider<SchedulerBundle> rxSchedulersProvider,
                                    Provider<CheckOutStateContext> stateContextProvider,
                                    Provider<EventLogger> eventLoggerProvider) {
        this.travelReadinessServiceProvider = travelReadinessServiceProvider;
        this.uploadServiceProvider = uploadServiceProvider;
        this.logUploadServiceProvider = logUploadServiceProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
        this.stateContextProvider = stateContextProvider;
        this.eventLoggerProvider = eventLoggerProvider;
    }

    /**
     * Two calls give two separate tasks. The arguments keep the task constructor's order, with the
     * callback and network flag last.
     */
    public TravelReadinessSyncTask get(CompletionListener callback, boolean requireNetwork) {
        return newInstance(travelReadinessServiceProvider.get(), uploadServiceProvider.get(),
                logUploadServiceProvider.get(), rxSchedulersProvider.get(), stateContextProvider.get(),
                eventLoggerProvider.get(), callback, requireNetwork);
    }

    /**
     * Same as calling the constructor with the same six providers.
     */
    public static DeactivatingStateFactory create(Provider<TravelReadinessService> travelReadinessServiceProvider,
                                                  Provider<UploadService> uploadServiceProvider,
                                                  Provider<LogUploadService> logUploadServiceProvider,
                                                  Provider<SchedulerBundle> rxSchedulersProvider,
                                                  Provider<CheckOutStateContext> stateContextProvider,
                                                  Provider<EventLogger> eventLoggerProvider) {
        return new DeactivatingStateFactory(travelReadinessServiceProvider, uploadServiceProvider,
                logUploadServiceProvider, rxSchedulersProvider, stateContextProvider, eventLoggerProvider);
    }

    /**
     * Builds the task directly with no providers involved, for callers that already hold each
     * dependency; nothing is checked for null here.
     */
    public static TravelReadinessSyncTask newInstance(TravelReadinessService travelReadinessService,
                                                      UploadService uploadService, LogUploadService logUploadService,
                                                      SchedulerBundle rxSchedulers, CheckOutStateContext stateContext,
                                                      EventLogger eventLogger, CompletionListener callback,
                                                      boolean requireNetwork) {
        return new TravelReadinessSyncTask(travelReadinessService, uploadService, logUploadService, rxSchedulers,
                stateContext, eventLogger, callback, requireNetwork);
    }
}
