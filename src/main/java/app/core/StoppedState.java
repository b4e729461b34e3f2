/*
 * A State held by CheckOutStateContext that reports StateType.STOPPED. deactivate and bindAdapter
 * do no work of their own. Each builds the next state from the context's state factory, passing
 * true and the caller's callback, and makes it current with setState. onEnter and onExit bracket
 * the time this state is current, scheduling work on entry and cancelling part of it on exit.
 */
package app.core;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

/**
 * The standby state: checked out and ready for the next check-in. While it is current, the
 * periodic update jobs, the inactivity deactivation and the data upload are scheduled.
 */
public final class StoppedState extends State {
    public final TravelReadinessService travelReadinessService;
    public final SchedulerBundle rxSchedulers;
    public final EventLogger eventLogger;
    public final CheckOutStateContext stateContext;
    public final InactivityDeactivationScheduler inactivityDeactivationScheduler;
    public final UploadService uploadService;
    public final Set<WorkScheduler2> workSchedulers;
    public final StateType state;

    public StoppedState(TravelReadinessService travelReadinessService, SchedulerBundle rxSchedulers, EventLogger eventLogger, CheckOutStateContext stateContext, InactivityDeactivationScheduler inactivityDeactivationScheduler, UploadService uploadService, Set<WorkScheduler2> workSchedulers) {
        // Every dependency is checked before any field is set. A null one throws
        // NullPointerException naming the parameter, so no half-built state exists.
        Intrinsics.checkNotNullParameter(travelReadinessService, "travelReadinessService");
        Intrinsics.checkNotNullParameter(rxSchedulers, "rxSchedulers");
        Intrinsics.checkNotNullParameter(eventLogger, "eventLogger");
        Intrinsics.checkNotNullParameter(stateContext, "stateContext");
        Intrinsics.checkNotNullParameter(inactivityDeactivationScheduler, "inactivityDeactivationScheduler");
        Intrinsics.checkNotNullParameter(uploadService, "uploadService");
        Intrinsics.checkNotNullParameter(workSchedulers, "workSchedulers");
        this.travelReadinessService = travelReadinessService;
        this.rxSchedulers = rxSchedulers;
        this.eventLogger = eventLogger;
        this.stateContext = stateContext;
        this.inactivityDeactivationScheduler = inactivityDeactivationScheduler;
        this.uploadService = uploadService;
        this.workSchedulers = workSchedulers;
        // Fixed at construction, so getState always answers STOPPED.
        this.state = StateType.STOPPED;
    }

    @Override
    public final StateType getState() {
        return this.state;
    }

    @Override
    public final void onEnter() {
        // Each scheduler in the set gets schedule, in the set's iteration order, before the
        // inactivity deactivation and the upload are scheduled.
        for (WorkScheduler2 scheduler : this.workSchedulers) {
            scheduler.schedule();
        }
        this.inactivityDeactivationScheduler.schedule();
        this.uploadService.scheduleUpload();
    }

    /**
     * Deactivation from standby (inactivity, verification, logout): the deactivating state ends the
     * readiness at the server; if that fails it returns to standby.
     */
    @Override
    public final void deactivate(CheckInCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The anonymous CompletionListener only forwards completion and errors to the caller's
        // CheckInCallback, adapting it to the type the deactivating state factory takes.
        this.stateContext.setState(this.stateContext.getStateFactory().deactivatingStateFactory.create(new CompletionListener() {
            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onError(Throwable error) {
                callback.onError(error);
            }
        }, true));
    }

    /**
     * A check-in from standby: the checking-in state records it and reports to the callback.
     */
    @Override
    public final void bindAdapter(CiBoCheckInParameters parameters, StoreOperations callback) {
        // The parameters and callback go straight to the checking-in state; this state keeps no
        // reference to them.
        this.stateContext.setState(this.stateContext.getStateFactory().checkingInStateFactory.create(parameters, true, callback));
    }

    @Override
    public final void onExit() {
        // Only the inactivity deactivation is cancelled here, before the base onExit runs.
        this.inactivityDeactivationScheduler.cancel();
        super.onExit();
    }
}
