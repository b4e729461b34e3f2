/*
 * Keeps providers for the five injected dependencies of CheckingOutState and combines them with
 * per-call values to build a new state on each get call. get resolves every provider at call time
 * and passes everything to newInstance, the one place that calls the CheckingOutState constructor.
 * CheckInFailedStateAssistedFactory delegates to get, so its callers supply only the callback,
 * check-in information, action name and flag.
 */
package app.core;

import javax.inject.Provider;

/** Assisted-inject factory of the checking-out state (CheckingOutState): the injected dependencies come from providers, callback, check-in and action per call. */
public final class CheckInFailedStateFactory {
    public final Provider<RemoteCallHandler> checkInAndOutServiceProvider;
    public final Provider<SchedulerBundle> rxSchedulersProvider;
    public final Provider<CheckOutStateContext> stateContextProvider;
    public final Provider<GetCheckOutLocationUsecase> getCheckOutLocationUsecaseProvider;
    public final Provider<EventLogger> eventLoggerProvider;

    public CheckInFailedStateFactory(Provider<RemoteCallHandler> checkInAndOutServiceProvider, Provider<SchedulerBundle> rxSchedulersProvider, Provider<CheckOutStateContext> stateContextProvider, Provider<GetCheckOutLocationUsecase> getCheckOutLocationUsecaseProvider, Provider<EventLogger> eventLoggerProvider) {
        this.checkInAndOutServiceProvider = checkInAndOutServiceProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
        this.stateContextProvider = stateContextProvider;
        this.getCheckOutLocationUsecaseProvider = getCheckOutLocationUsecaseProvider;
        this.eventLoggerProvider = eventLoggerProvider;
    }

    /**
     * The parameter order differs from newInstance: checkInInformation is second here but comes
     * after callback, eventLogger and actionName there, so changing either signature must keep
     * this mapping intact.
     */
    public CheckingOutState get(CompletionListener callback, CheckInInformation checkInInformation, ActionName actionName, boolean isCheckInAfter) {
        return newInstance(checkInAndOutServiceProvider.get(), rxSchedulersProvider.get(), stateContextProvider.get(), getCheckOutLocationUsecaseProvider.get(), callback, eventLoggerProvider.get(), actionName, checkInInformation, isCheckInAfter);
    }

    /**
     * Only stores the providers; nothing is resolved until get runs.
     */
    public static CheckInFailedStateFactory create(Provider<RemoteCallHandler> checkInAndOutServiceProvider, Provider<SchedulerBundle> rxSchedulersProvider, Provider<CheckOutStateContext> stateContextProvider, Provider<GetCheckOutLocationUsecase> getCheckOutLocationUsecaseProvider, Provider<EventLogger> eventLoggerProvider) {
        return new CheckInFailedStateFactory(checkInAndOutServiceProvider, rxSchedulersProvider, stateContextProvider, getCheckOutLocationUsecaseProvider, eventLoggerProvider);
    }

    /**
     * Arguments go to the constructor in this order, with the event logger between callback and
     * actionName; a constructor change has to be mirrored here.
     */
    public static CheckingOutState newInstance(RemoteCallHandler checkInAndOutService, SchedulerBundle rxSchedulers, CheckOutStateContext stateContext, GetCheckOutLocationUsecase getCheckOutLocationUsecase, CompletionListener callback, EventLogger eventLogger, ActionName actionName, CheckInInformation checkInInformation, boolean isCheckInAfter) {
        return new CheckingOutState(checkInAndOutService, rxSchedulers, stateContext, getCheckOutLocationUsecase, callback, eventLogger, actionName, checkInInformation, isCheckInAfter);
    }
}
