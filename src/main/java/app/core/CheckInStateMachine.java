/*
 * Runs the starting step of a check-in or check-out as a state object inside a
 * CheckOutStateContext. On entry it builds one RxJava Completable chain: verify the operating
 * state through a coroutine, run a deferred service step, open the remote session with the
 * check-in parameters, then run a deferred switch step. A failure anywhere logs a check-in or
 * check-out failure, moves the context to its stopped state and reports the error to the callback.
 * Success replaces the current state with one built by the starting-state factory, whose listener
 * forwards to the same callback. The subscription lives in the state's composite disposable.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.rxjava3.disposables.Disposable;

public final class CheckInStateMachine extends State {
    public final OperatingStateMonitor operatingStateMonitor;
    public final RemoteCallHandler checkInAndOutService;
    public final TravelReadinessService travelReadinessService;
    public final SchedulerBundle rxSchedulers;
    public final TimeProvider timeProvider;
    public final CheckOutStateContext stateContext;
    public final CiBoCheckInParameters checkInParameters;
    /**
     * Chooses between the check-in and the check-out variants of the failure log, and is passed on
     * to the next state.
     */
    public final boolean isCheckIn;
    public final CheckInCallback callback;
    public final EventLogger xiXoEventLogger;
    public final AppConfig config;
    /**
     * Fixed at STARTING for the whole life of the instance, so getState never reports any other
     * value.
     */
    public final StateType state;

    /**
     * The boolean given to create becomes isCheckIn.
     */
    public interface Factory {
        CheckInStateMachine create(CiBoCheckInParameters checkInParameters, boolean z, CheckInCallback checkInCallback);
    }

    public CheckInStateMachine(OperatingStateMonitor operatingStateMonitoringService, RemoteCallHandler checkInAndOutService, TravelReadinessService travelReadinessService, SchedulerBundle rxSchedulers, TimeProvider timeProvider, CheckOutStateContext stateContext, CiBoCheckInParameters checkInParameters, boolean z, CheckInCallback callback, EventLogger xiXoEventLogger, AppConfig config) {
        Intrinsics.checkNotNullParameter(operatingStateMonitoringService, "operatingStateMonitoringService");
        Intrinsics.checkNotNullParameter(checkInAndOutService, "checkInAndOutService");
        Intrinsics.checkNotNullParameter(travelReadinessService, "travelReadinessService");
        Intrinsics.checkNotNullParameter(rxSchedulers, "rxSchedulers");
        Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        Intrinsics.checkNotNullParameter(stateContext, "stateContext");
        Intrinsics.checkNotNullParameter(checkInParameters, "checkInParameters");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Intrinsics.checkNotNullParameter(xiXoEventLogger, "xiXoEventLogger");
        Intrinsics.checkNotNullParameter(config, "config");
        this.operatingStateMonitor = operatingStateMonitoringService;
        this.checkInAndOutService = checkInAndOutService;
        this.travelReadinessService = travelReadinessService;
        this.rxSchedulers = rxSchedulers;
        this.timeProvider = timeProvider;
        this.stateContext = stateContext;
        this.checkInParameters = checkInParameters;
        this.isCheckIn = z;
        this.callback = callback;
        this.xiXoEventLogger = xiXoEventLogger;
        this.config = config;
        this.state = StateType.STARTING;
    }

    @Override
    public final StateType getState() {
        return this.state;
    }

    @Override
    public final void onEnter() {
        // rxCompletable turns the suspending checkState call into a Completable that completes
        // when the call returns and errors if it throws.
        io.reactivex.rxjava3.core.Completable operatingState = kotlinx.coroutines.rx3.RxCompletableKt.rxCompletable(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, continuation) -> this.operatingStateMonitor.checkState(continuation));
        SchedulerBundle rxSchedulers = this.rxSchedulers;
        // Work after the operating-state check continues on the primary scheduler.
        io.reactivex.rxjava3.core.Completable b = operatingState.observeOn(rxSchedulers.primaryScheduler);
        // Wrapped in Completable.defer further down, so the supplier only runs once the
        // operating-state check has completed, and not while the chain is being assembled.
        ServiceSupplier action = new ServiceSupplier(this, 0);
        final class OnError extends Lambda implements Function1 {
            public OnError() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Throwable e = (Throwable) obj;
                Intrinsics.checkNotNullParameter(e, "throwable");
                CheckInStateMachine checkInStateMachine = CheckInStateMachine.this;
                // Only the log call depends on the direction. Stopping the state and notifying the
                // callback happen the same way for both.
                if (checkInStateMachine.isCheckIn) {
                    checkInStateMachine.xiXoEventLogger.logCheckInFailed(e.toString());
                } else {
                    checkInStateMachine.xiXoEventLogger.logCheckOutFailed(e.toString());
                }
                CheckOutStateContext stateContext = checkInStateMachine.stateContext;
                // The state switches to stopped before the callback hears of the error, so a
                // callback that reads the context already sees the stopped state.
                stateContext.setState(stateContext.getStateFactory().getStoppedState());
                // The callback does not receive onComplete on this path. This state ends with the
                // error.
                checkInStateMachine.callback.onError(e);
                return Unit.INSTANCE;
            }
        }
        final class OnComplete extends Lambda implements Function0 {
            public OnComplete() {
                super(0);
            }

            @Override
            public final Object invoke() {
                CheckInStateMachine checkInStateMachine = CheckInStateMachine.this;
                CheckOutStateContext stateContext = checkInStateMachine.stateContext;
                StateMachineFactory states = stateContext.getStateFactory();
                states.getClass();
                CheckInCallback callback = checkInStateMachine.callback;
                Intrinsics.checkNotNullParameter(callback, "callback");
                // This state does not call the original callback on success. The next state gets
                // an adapter that forwards its onComplete and onError to it, along with the same
                // isCheckIn flag.
                stateContext.setState(states.startingStateFactory.create(new CompletionListener() {
                    @Override
                    public void onComplete() {
                        callback.onComplete();
                    }

                    @Override
                    public void onError(Throwable t) {
                        callback.onError(t);
                    }
                }, checkInStateMachine.isCheckIn));
                return Unit.INSTANCE;
            }
        }
        // The steps run strictly in sequence because of andThen. An error in any step skips the
        // remaining ones and goes to OnError. Subscription happens on the primary scheduler, and
        // both handlers run on the tertiary scheduler.
        Disposable cf = StateFlowBuilders.subscribeBy(b.andThen(io.reactivex.rxjava3.core.Completable.defer(action)).andThen(this.checkInAndOutService.open(this.checkInParameters)).andThen(io.reactivex.rxjava3.core.Completable.defer(new SwitchSupplier(this, 0))).subscribeOn(rxSchedulers.primaryScheduler).observeOn(rxSchedulers.tertiaryScheduler), new OnError(), new OnComplete());
        // Keeping the Disposable in the state's composite disposable lets that holder cancel the
        // chain, along with any later step still pending.
        getCompositeDisposable().add(cf);
    }
}
