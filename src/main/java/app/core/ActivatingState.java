/*
 * Drives the activation step of check-in as one RxJava Completable chain built in onEnter. The
 * chain first runs three steps one after another: the dispatcher-backed source, the runtime time
 * flow and the configuration updates. It then runs four preparation jobs side by side: field
 * device update, stop areas, geofence refresh and travel permissions. Last, it starts travel
 * readiness with the tariff selection. Work runs on the primary scheduler and both result handlers
 * on the tertiary one. Success goes to CheckInAction and any error to ErrorHandler, which update
 * the shared CheckOutStateContext.
 */
package app.core;

import android.content.Context;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.rx3.RxCompletableKt;

/**
 * Activation step of check-in. onEnter() runs a chain of preparation steps. On success it moves on
 * according to the kind of parameters; on any error it falls back to the not-initialized state.
 */
public final class ActivatingState extends State {
   public final Context context;
   public final TimeProvider timeProvider;
   public final FieldDeviceUpdater fieldDeviceUpdater;
   public final StopAreaUpdater stopAreaUpdater;
   public final GeofenceService geofenceService;
   public final TravelReadinessService travelReadinessService;
   public final UserTicketLoader travelPermissionRepository;
   public final SchedulerBundle rxSchedulers;
   public final CheckOutStateContext stateContext;
   /**
    * Declared as CheckInState, but the constructor only accepts CheckInState.Simple; its tariff
    * selection is what travel readiness begins with.
    */
   public final CheckInState parameters;
   public final CheckInCallback callback;
   public final EventLogger eventLogger;
   public final SyncController configurationRepository;
   public final SdkConfiguration sdkConfiguration;
   public final StateType state;

   public ActivatingState(Context context, TimeProvider timeProvider, FieldDeviceUpdater fieldDeviceUpdater, StopAreaUpdater stopAreaUpdater, GeofenceService geofenceService, TravelReadinessService travelReadinessService, UserTicketLoader travelPermissionRepository, SchedulerBundle rxSchedulers, CheckOutStateContext stateContext, CheckInState.Simple parameters, CheckInCallback callback, EventLogger xiXoEventLogger, SyncController configurationRepository, SdkConfiguration sdkConfiguration) {
      super();
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
      Intrinsics.checkNotNullParameter(fieldDeviceUpdater, "fieldDeviceUpdater");
      Intrinsics.checkNotNullParameter(stopAreaUpdater, "stopAreaUpdater");
      Intrinsics.checkNotNullParameter(geofenceService, "geofenceService");
      Intrinsics.checkNotNullParameter(travelReadinessService, "travelReadinessService");
      Intrinsics.checkNotNullParameter(travelPermissionRepository, "travelPermissionRepository");
      Intrinsics.checkNotNullParameter(rxSchedulers, "rxSchedulers");
      Intrinsics.checkNotNullParameter(stateContext, "stateContext");
      Intrinsics.checkNotNullParameter(xiXoEventLogger, "xiXoEventLogger");
      Intrinsics.checkNotNullParameter(configurationRepository, "configurationRepository");
      Intrinsics.checkNotNullParameter(sdkConfiguration, "sdkConfiguration");
      this.context = context;
      this.timeProvider = timeProvider;
      this.fieldDeviceUpdater = fieldDeviceUpdater;
      this.stopAreaUpdater = stopAreaUpdater;
      this.geofenceService = geofenceService;
      this.travelReadinessService = travelReadinessService;
      this.travelPermissionRepository = travelPermissionRepository;
      this.rxSchedulers = rxSchedulers;
      this.stateContext = stateContext;
      this.parameters = parameters;
      this.callback = callback;
      this.eventLogger = xiXoEventLogger;
      this.configurationRepository = configurationRepository;
      this.sdkConfiguration = sdkConfiguration;
      // Fixed at construction, so getState reports ACTIVATING for the whole life of this instance.
      this.state = StateType.ACTIVATING;
   }

   @Override
   public final StateType getState() {
      return this.state;
   }

   @Override
   public final void onEnter() {
      // Runs when any step of the chain fails. It logs the failure text, drops the context back to
      // the not-initialized state, then reports the throwable, so the state is already reset when
      // the callback's onError runs.
      final class ErrorHandler extends Lambda implements Function1 {
         ErrorHandler() {
            super(1);
         }

         @Override
         public final Object invoke(Object value) {
            Throwable throwable = (Throwable) value;
            Intrinsics.checkNotNullParameter(throwable, "throwable");
            ActivatingState activatingState = ActivatingState.this;
            activatingState.eventLogger.logActivationFailed(throwable.toString());
            CheckOutStateContext stateContext = activatingState.stateContext;
            stateContext.setState(stateContext.getStateFactory().getNotInitializedState());
            activatingState.callback.onError(throwable);
            return Unit.INSTANCE;
         }
      }

      // Runs once the whole chain has completed; it logs the activation before choosing the next
      // state from the parameter kind.
      final class CheckInAction extends Lambda implements Function0 {
         CheckInAction() {
            super(0);
         }

         @Override
         public final Object invoke() {
            ActivatingState activatingState = ActivatingState.this;
            activatingState.eventLogger.logActivated();
            CheckInState parameters = activatingState.parameters;
            CheckInCallback callback = activatingState.callback;
            CheckOutStateContext stateContext = activatingState.stateContext;
            if (parameters instanceof CheckInState.Simple) {
               // Simple parameters end activation in the stopped state, and the callback's
               // onComplete follows the state change.
               stateContext.setState(stateContext.getStateFactory().getStoppedState());
               callback.onComplete();
            } else if (parameters instanceof CheckInState.WithCheckIn) {
               StateMachineFactory factory = stateContext.getStateFactory();
               ((CheckInState.WithCheckIn) parameters).getClass();
               factory.getClass();
               Intrinsics.checkNotNullParameter(null, "checkInParameters");
               Intrinsics.checkNotNullParameter(callback, "callback");
               factory.checkingInStateFactory.create(null, true, callback);
               throw null;
            }

            return Unit.INSTANCE;
         }
      }

      // Wrapped in EmitterSource as the first step of the chain; nothing after it starts until it
      // completes.
      ActionDispatcher2 dispatcher = new ActionDispatcher2(12, this);
      // andThen subscribes to each step only after the previous one completes, so the time flow
      // waits for the first source and the configuration updates wait for the time flow. An error
      // ends the chain and skips every later step.
      io.reactivex.rxjava3.core.Completable withConfiguration = new EmitterSource(dispatcher)
              .andThen(TimeFlowFactory.create(this.timeProvider, TimeTrustLevel.RUNTIME))
              .andThen(this.configurationRepository.updates());

      UserTicketLoader travelPermissionRepository = this.travelPermissionRepository;
      // The four jobs are merged, so they are subscribed together and the merge completes once all
      // four have. The first error from any of them fails the merge and reaches ErrorHandler.
      io.reactivex.rxjava3.core.CompletableSource[] sources = new io.reactivex.rxjava3.core.CompletableSource[4];
      sources[0] = this.fieldDeviceUpdater.updateAsync();
      sources[1] = this.stopAreaUpdater.observeStopAreas();
      // rxCompletable runs the suspending geofence refresh as a Completable that completes when
      // the call returns.
      sources[2] = RxCompletableKt.rxCompletable(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> this.geofenceService.refreshGeofence(continuation));
      // The loaded permissions are dropped: rxSingle takes the list, a Completable's block may only end with Unit.
      sources[3] = kotlinx.coroutines.rx3.RxSingleKt.rxSingle(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> travelPermissionRepository.getTravelPermissions((kotlin.coroutines.Continuation) continuation))
              .ignoreElement()
              .subscribeOn(travelPermissionRepository.getRxSchedulers().primaryScheduler);

      // Travel readiness begins only after configuration and all four preparation jobs have
      // succeeded.
      final io.reactivex.rxjava3.core.Completable readinessCheck = withConfiguration
              .andThen(new CompletableMergeArray(sources))
              .andThen(RxCompletableKt.rxCompletable(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> this.travelReadinessService.begin(this.parameters.getTariffSelection(), continuation)));

      SchedulerBundle rxSchedulers = this.rxSchedulers;
      // subscribeOn puts the subscription work on the primary scheduler, and observeOn delivers
      // completion or error to the handlers on the tertiary scheduler. subscribeBy takes the error
      // handler first, then the completion action.
      io.reactivex.rxjava3.disposables.Disposable subscription = io.reactivex.rxjava3.kotlin.SubscribersKt.subscribeBy(readinessCheck
                      .subscribeOn(rxSchedulers.primaryScheduler)
                      .observeOn(rxSchedulers.tertiaryScheduler), new ErrorHandler(), new CheckInAction());

      // The subscription is kept in the state's composite disposable, which is how the running
      // chain can be disposed together with this state.
      getCompositeDisposable().add(subscription);
   }

   /**
    * Builds an instance from Simple parameters and a callback; the other constructor arguments are
    * not part of this call.
    */
   public interface Factory {
      ActivatingState create(CheckInState.Simple parameters, CheckInCallback callback);
   }
}
