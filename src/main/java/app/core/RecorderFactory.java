package app.core;

public final class RecorderFactory implements TravelReadinessSyncTask.Factory {
    public final ServiceProviders4 deps;

    public RecorderFactory(ServiceProviders4 deps) {
        super();
        this.deps = deps;
    }

    /**
     * Pulls every dependency from its provider on each call. Only the listener and mockStates
     * differ from one task to the next.
     */
    @Override
    public final TravelReadinessSyncTask create(CompletionListener completionListener, boolean mockStates) {
        ServiceProviders4 dep = this.deps;
        TravelReadinessService travelReadinessService = dep.travelReadinessServiceProvider.get();
        UploadService uploadService = dep.uploadServiceProvider.get();
        LogUploadService logUploadService = dep.logUploadServiceProvider.get();
        RxSchedulers rxSchedulers = dep.rxSchedulersProvider.get();
        StateContext stateContext = dep.stateContextProvider.get();
        EventLogger eventLogger = dep.eventLoggerProvider.get();
        return new TravelReadinessSyncTask(travelReadinessService, uploadService, logUploadService, rxSchedulers, stateContext, eventLogger, completionListener, mockStates);
    }
}
