/*
 * State that deactivates travel readiness when it is entered. onEnter chains three suspend calls
 * wrapped as Rx Completables: flush the xiXo uploads, flush the log uploads, then end readiness
 * and delete travel permissions. The chain runs on the primary scheduler and reports on the
 * tertiary one. On completion it logs the deactivation, moves the state context to the
 * not-initialized state and calls onComplete. On error it logs the failure, moves to the stopped
 * or the not-initialized state and calls onError.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.rx3.RxCompletableKt;

/**
 * getState always reports DEACTIVATING, whatever the outcome of onEnter.
 */
public final class TravelReadinessSyncTask extends State {
   public final TravelReadinessService travelReadinessService;
   public final UploadService xiXoUploadService;
   public final LogUploadService logUploadService;
   public final SchedulerBundle rxSchedulers;
   public final CheckOutStateContext stateContext;
   public final EventLogger xiXoEventLogger;
   public final CompletionListener callback;
   public final boolean requireNetwork;
   public final StateType state;

   public TravelReadinessSyncTask(TravelReadinessService travelReadinessService, UploadService xiXoUploadService,
         LogUploadService logUploadService, SchedulerBundle rxSchedulers, CheckOutStateContext stateContext,
         EventLogger xiXoEventLogger, CompletionListener callback, boolean requireNetwork) {
      Intrinsics.checkNotNullParameter(travelReadinessService, "travelReadinessService");
      Intrinsics.checkNotNullParameter(xiXoUploadService, "xiXoUploadService");
      Intrinsics.checkNotNullParameter(logUploadService, "logUploadService");
      Intrinsics.checkNotNullParameter(rxSchedulers, "rxSchedulers");
      Intrinsics.checkNotNullParameter(stateContext, "stateContext");
      Intrinsics.checkNotNullParameter(xiXoEventLogger, "xiXoEventLogger");
      Intrinsics.checkNotNullParameter(callback, "callback");
      this.travelReadinessService = travelReadinessService;
      this.xiXoUploadService = xiXoUploadService;
      this.logUploadService = logUploadService;
      this.rxSchedulers = rxSchedulers;
      this.stateContext = stateContext;
      this.xiXoEventLogger = xiXoEventLogger;
      this.callback = callback;
      this.requireNetwork = requireNetwork;
      this.state = StateType.DEACTIVATING;
   }

   @Override
   public StateType getState() {
      return this.state;
   }

   @Override
   public void onEnter() {
      io.reactivex.rxjava3.core.Completable uploadSource = RxCompletableKt.rxCompletable(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> this.xiXoUploadService.flush(continuation));
      StoppedStateFilter stoppedFilter = new StoppedStateFilter<>(this);
      uploadSource.getClass();
      // Each flush is wrapped with its own predicate object holding this task: StoppedStateFilter
      // here and BackToStoppedPredicate for the log flush.
      io.reactivex.rxjava3.core.Completable upload = new CompletableOnErrorPredicate(uploadSource, stoppedFilter);

      io.reactivex.rxjava3.core.Completable logUploadSource = RxCompletableKt.rxCompletable(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> this.logUploadService.flush(continuation));
      BackToStoppedPredicate backToStopped = new BackToStoppedPredicate<>(this);
      logUploadSource.getClass();
      // andThen subscribes to the log flush only after the xiXo flush completes. If an error
      // reaches andThen, the later steps do not run and the error goes to ErrorHandler.
      io.reactivex.rxjava3.core.Completable uploads = upload.andThen(new CompletableOnErrorPredicate(logUploadSource, backToStopped));
      // Readiness ends and the travel permissions are deleted; errors are ignored only when the
      // network is not required.
      boolean checkActivation = !this.requireNetwork;
      // endReadinessAndDeleteTravelPermissions is called only after both flushes finish.
      // checkActivation is the inverse of requireNetwork, so requireNetwork true passes false.
      io.reactivex.rxjava3.core.Completable readinessCheck = uploads.andThen(RxCompletableKt.rxCompletable(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> this.travelReadinessService.endReadinessAndDeleteTravelPermissions(checkActivation, continuation)));
      SchedulerBundle schedulers = this.rxSchedulers;

      final class ErrorHandler extends Lambda implements Function1 {
         public ErrorHandler() {
            super(1);
         }

         @Override
         public Object invoke(Object throwableArg) {
            Throwable throwable = (Throwable) throwableArg;
            Intrinsics.checkNotNullParameter(throwable, "throwable");
            TravelReadinessSyncTask task = TravelReadinessSyncTask.this;
            // Logging comes first, then the state change, then the callback, so the new state is
            // already set when onError runs.
            task.xiXoEventLogger.logDeactivationFailed(throwable.toString());
            CheckOutStateContext context = task.stateContext;
            // With requireNetwork true a failure sends the context to the stopped state. With
            // requireNetwork false it goes to the not-initialized state, the same target as
            // success.
            context.setState(task.requireNetwork ? context.getStateFactory().getStoppedState() : context.getStateFactory().getNotInitializedState());
            task.callback.onError(throwable);
            return Unit.INSTANCE;
         }
      }

      final class CompleteHandler extends Lambda implements Function0 {
         public CompleteHandler() {
            super(0);
         }

         @Override
         public Object invoke() {
            TravelReadinessSyncTask task = TravelReadinessSyncTask.this;
            task.xiXoEventLogger.logDeactivated();
            CheckOutStateContext context = task.stateContext;
            context.setState(context.getStateFactory().getNotInitializedState());
            task.callback.onComplete();
            return Unit.INSTANCE;
         }
      }

      // The Disposable is kept in the state's composite container, so disposing that container can
      // cancel the chain while it runs.
      Disposable disposable = io.reactivex.rxjava3.kotlin.SubscribersKt.subscribeBy(readinessCheck.subscribeOn(schedulers.primaryScheduler).observeOn(schedulers.tertiaryScheduler), new ErrorHandler(), new CompleteHandler());
      getCompositeDisposable().add(disposable);
   }

   public interface Factory {
      /**
       * Only the callback and requireNetwork are chosen per call, and the other constructor
       * dependencies are not parameters of create.
       */
      TravelReadinessSyncTask create(CompletionListener callback, boolean requireNetwork);
   }
}
