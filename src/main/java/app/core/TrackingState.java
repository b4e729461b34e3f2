/*
 * Keeps the services the initializing step needs and runs its work in onEnter as one Rx chain: a
 * task, then the coroutine migration, then a deferred choice of the next state, which goes to the
 * state context. The work runs on the primary scheduler and the result arrives on the tertiary
 * one. Any failure in the chain is logged and leads to the stopped state. The reported state type
 * is read once at construction, and nextState and lastLocation are public helpers.
 */
package app.core;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.rx3.RxCompletableKt;
import kotlinx.coroutines.rx3.RxMaybeKt;

/**
 * The initializing state entered at start. It schedules the SDK's work, runs the SDK migration and
 * then, from the life cycle state the last run persisted, resumes the check-in, finishes a pending
 * check-out or moves on to the standby or deactivated state.
 */
public final class TrackingState extends State {
    public final TravelReadinessService travelReadinessService;
    public final RemoteCallHandler checkInAndOutService;
    public final BeOutDetector2 scheduledBeOutDetection;
    public final DataSource5 authService;
    public final AuthEventService workScheduleInitializer;
    public final SchedulerBundle rxSchedulers;
    public final EventLogger eventLogger;
    public final TimeProvider timeProvider;
    public final CheckOutStateContext stateContext;
    public final SdkMaintenanceMigrationJob migrationJob;
    public final BestPriceServiceImpl bestPriceService;
    public final GmsLocationService locationService;
    public final AppConfig config;
    public final CoroutineDispatcher computeDispatcher;
    public final StateType state;

    public interface Factory {
        TrackingState create();
    }

    /**
     * The last known position; coordinates is null when none is known.
     */
    public static final class LocationResult {
        public final GeoCoordinates coordinates;

        public LocationResult(GeoCoordinates coordinates) {
            this.coordinates = coordinates;
        }
    }

    /**
     * Reads the persisted ordinal once. A missing key gives DEACTIVATED, a stored ordinal outside
     * StateType's range throws ArrayIndexOutOfBoundsException here, and reordering StateType would
     * change what stored values mean.
     */
    public TrackingState(TravelReadinessService travelReadinessService, RemoteCallHandler checkInAndOutService, BeOutDetector2 scheduledBeOutDetection, DataSource5 authService, AuthEventService workScheduleInitializer, SchedulerBundle rxSchedulers, EventLogger eventLogger, TimeProvider timeProvider, CheckOutStateContext stateContext, SdkMaintenanceMigrationJob migrationJob, BestPriceServiceImpl bestPriceService, GmsLocationService locationService, AppConfig config, CoroutineDispatcher computeDispatcher) {
        // Each check throws NullPointerException naming the parameter before any field is set.
        Intrinsics.checkNotNullParameter(travelReadinessService, "travelReadinessService");
        Intrinsics.checkNotNullParameter(checkInAndOutService, "checkInAndOutService");
        Intrinsics.checkNotNullParameter(scheduledBeOutDetection, "scheduledBeOutDetection");
        Intrinsics.checkNotNullParameter(authService, "authService");
        Intrinsics.checkNotNullParameter(workScheduleInitializer, "workScheduleInitializer");
        Intrinsics.checkNotNullParameter(rxSchedulers, "rxSchedulers");
        Intrinsics.checkNotNullParameter(eventLogger, "eventLogger");
        Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        Intrinsics.checkNotNullParameter(stateContext, "stateContext");
        Intrinsics.checkNotNullParameter(migrationJob, "migrationJob");
        Intrinsics.checkNotNullParameter(bestPriceService, "bestPriceService");
        Intrinsics.checkNotNullParameter(locationService, "locationService");
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(computeDispatcher, "computeDispatcher");
        this.travelReadinessService = travelReadinessService;
        this.checkInAndOutService = checkInAndOutService;
        this.scheduledBeOutDetection = scheduledBeOutDetection;
        this.authService = authService;
        this.workScheduleInitializer = workScheduleInitializer;
        this.rxSchedulers = rxSchedulers;
        this.eventLogger = eventLogger;
        this.timeProvider = timeProvider;
        this.stateContext = stateContext;
        this.migrationJob = migrationJob;
        this.bestPriceService = bestPriceService;
        this.locationService = locationService;
        this.config = config;
        this.computeDispatcher = computeDispatcher;
        // Like NotInitializedState, this state reports the life cycle state persisted by the last
        // run, so entering it does not overwrite the value the resume decision reads.
        this.state = StateType.values()[stateContext.getSharedPreferences().getInt("CIBO_LIFE_CYCLE_STATE", StateType.DEACTIVATED.ordinal())];
    }

    @Override
    public final StateType getState() {
        // Returns the value read in the constructor, not the live preference, so later writes to
        // CIBO_LIFE_CYCLE_STATE do not change it.
        return this.state;
    }

    @Override
    public final void onEnter() {
        // The task runs as the first step inside Completable.fromAction, so an exception it throws
        // reaches the error handler below.
        RunnableTask2 initialize = new RunnableTask2(2, this);
        // andThen subscribes to each step only after the one before completes, so the migration
        // starts after the task and the next state is chosen after migrate finishes. Single.defer
        // makes that choice at that moment, not when the chain is built.
        Disposable disposable = Completable.fromAction(initialize::run)
                .andThen(RxCompletableKt.rxCompletable(this.computeDispatcher, (scope, continuation) -> this.migrationJob.migrate(continuation)))
                .andThen(Single.defer(new SwitchSupplier(this, 1)))
                .subscribeOn(this.rxSchedulers.primaryScheduler)
                .observeOn(this.rxSchedulers.tertiaryScheduler)
                .subscribe(next -> this.stateContext.setState((State) next), error -> {
                    // Errors from the task, the migration or the state choice all end here, and
                    // nothing is retried.
                    this.eventLogger.log(LogLevel.ERROR, "CiBo", "Initialization failed: " + error);
                    // Falls back to the stopped state, the same one nextState(false) gives.
                    this.stateContext.setState(this.stateContext.getStateFactory().getStoppedState());
                });
        // Disposing the state's composite disposable cancels this chain, including a migration
        // coroutine that is still running.
        getCompositeDisposable().add(disposable);
    }

    /**
     * The state after a check-out, or when there is nothing to resume: deactivating when a
     * deactivation waits for the check-out, else standby.
     */
    public final State nextState(boolean deactivate) {
        StateMachineFactory states = this.stateContext.getStateFactory();
        // true gives the deactivated state and false the stopped state; both are fetched from the
        // context's state factory on every call.
        return deactivate ? states.getDeactivatedState() : states.getStoppedState();
    }

    public final Single<LocationResult> lastLocation() {
        // getLastLocation runs as a coroutine on the compute dispatcher. rxMaybe completes empty
        // when it returns null, which defaultIfEmpty turns into a result with null coordinates. A
        // found sample keeps only latitude and longitude, and errors are mapped by the adapter
        // into a LocationResult instead of failing the Single.
        return RxMaybeKt.rxMaybe(this.computeDispatcher, (scope, continuation) -> this.locationService.getLastLocation(continuation))
                .map(sample -> new LocationResult(new GeoCoordinates(((LocationSample) sample).getLatitude(), ((LocationSample) sample).getLongitude())))
                .defaultIfEmpty(new LocationResult(null))
                .onErrorReturn(error -> (LocationResult) new DispatchAdapter(2, this).apply(error));
    }
}
