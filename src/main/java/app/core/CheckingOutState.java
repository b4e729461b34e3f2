/*
 * Runs one check-out attempt as a state of a check-in and check-out state machine. On entry it
 * races a last-location request against a cancellation subject and logs each stage. It then asks
 * the remote service to create a channel for the action at the received coordinates, having
 * attached the service for that action when the chain is subscribed. Success moves the context to
 * a new stopping state; any error, including cancellation, logs the failure, moves back to a
 * started state and reports to the callback. Leaving the state closes the remote service.
 */
package app.core;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.kotlin.SubscribersKt;
import io.reactivex.rxjava3.subjects.PublishSubject;

import de.rendavia.xixo.sdk.exceptions.CheckOutCancelledException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CheckingOutState extends State {

    public final RemoteCallHandler checkInAndOutService;
    public final SchedulerBundle rxSchedulers;
    public final CheckOutStateContext stateContext;
    public final GetCheckOutLocationUsecase getCheckOutLocationUsecase;
    public final EventLogger eventLogger;
    public final ActionName actionName;
    public final CheckInInformation checkInInformation;
    public final PublishSubject<Object> errorSubject;
    public final StateType state;
    public final boolean isCheckInFlag;
    public final CompletionListener callback;

    public CheckingOutState(
            RemoteCallHandler checkInAndOutService,
            SchedulerBundle rxSchedulers,
            CheckOutStateContext stateContext,
            GetCheckOutLocationUsecase getCheckOutLocationUsecase,
            CompletionListener callback,
            EventLogger eventLogger,
            ActionName actionName,
            CheckInInformation checkInInformation,
            boolean isCheckInFlag
    ) {
        this.checkInAndOutService = checkInAndOutService;
        this.rxSchedulers = rxSchedulers;
        this.stateContext = stateContext;
        this.getCheckOutLocationUsecase = getCheckOutLocationUsecase;
        this.callback = callback;
        this.eventLogger = eventLogger;
        this.actionName = actionName;
        this.checkInInformation = checkInInformation;
        this.isCheckInFlag = isCheckInFlag;
        // Lets cancel end the race that onEnter sets up between the location request and this
        // subject.
        errorSubject = PublishSubject.create();
        state = StateType.STOPPING;
    }

    /**
     * Cancels by failing errorSubject with CheckOutCancelledException. A subject that has already
     * errored hands that error to any later subscriber, so a cancel that comes before onEnter
     * still ends the race as cancelled.
     */
    @Override
    public void cancel(CheckInCallback cancelHandler) {
        CheckOutCancelledException exception = new CheckOutCancelledException();
        errorSubject.onError(exception);
    }

    @Override
    public StateType getState() {
        return state;
    }

    @Override
    public void onEnter() {
        Single<GeoCoordinates> locationSingle = getCheckOutLocationUsecase.uploadFlow(true);
        PublishSubject errorSubject = this.errorSubject;
        // whichever finishes first wins: the location request or a cancellation error
        Single<GeoCoordinates> amb = Single.ambArray(locationSingle, errorSubject.firstOrError());

        Consumer<Disposable> subscribeConsumer = new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable o) {
                CheckingOutState.this.eventLogger.logRequestLastLocation();
            }
        };
        // Logged when the race is subscribed, before any location can arrive.
        Single<GeoCoordinates> doOnSubscribe = amb.doOnSubscribe(subscribeConsumer);

        Consumer<GeoCoordinates> locationConsumer = new Consumer<GeoCoordinates>() {
            @Override
            public final void accept(GeoCoordinates o) {
                CheckingOutState.this.eventLogger.logLastLocationReceived();
            }
        };
        // Only a real location reaches this step; a cancellation arrives as an error instead.
        Single<GeoCoordinates> withLocation = doOnSubscribe.doOnSuccess(locationConsumer);

        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                CheckingOutState.this.eventLogger.log(LogLevel.ERROR, "CheckOut", "last location request failed: " + throwable);
            }
        };
        // Logs a location failure or a cancellation, then lets the error travel on to
        // ErrorCallback.
        Single<GeoCoordinates> observable = withLocation.doOnError(errorConsumer);

        SchedulerBundle schedulers = rxSchedulers;
        // Channel creation below runs on the primary scheduler.
        Single<GeoCoordinates> observed = observable.observeOn(schedulers.primaryScheduler);

        Function<GeoCoordinates, Completable> mapper = new Function<GeoCoordinates, Completable>() {
            @Override
            public final Completable apply(GeoCoordinates coordinates) {
                CheckingOutState outer = CheckingOutState.this;
                return outer.checkInAndOutService.createChannel(outer.actionName, coordinates);
            }
        };
        // The channel is created only once coordinates arrive; an upstream error skips it.
        Completable flatMapped = observed.flatMapCompletable(mapper);

        Consumer<Disposable> attachConsumer = new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable o) {
                CheckingOutState outer = CheckingOutState.this;
                outer.checkInAndOutService.attach(outer.actionName);
            }
        };
        // Attaches the service for the action as soon as the completable is subscribed, ahead of
        // any channel creation.
        Completable subscribeChain = flatMapped.doOnSubscribe(attachConsumer);

        FinallyAction onFinally = new FinallyAction(1, this);
        {
            Function1<? super Throwable, Unit> errorCallback = new ErrorCallback();
            Function0<Unit> completeCallback = new CompleteCallback();
            // Subscribes on the primary scheduler and delivers ErrorCallback or CompleteCallback
            // on the tertiary one. doFinally runs its action after either outcome or on disposal,
            // and the disposable joins the state's composite.
            Disposable disposable = SubscribersKt.subscribeBy(subscribeChain.doFinally(onFinally).subscribeOn(schedulers.primaryScheduler).observeOn(schedulers.tertiaryScheduler), errorCallback, completeCallback);
            getCompositeDisposable().add(disposable);
        }
    }

    @Override
    public void onExit() {
        // Closes the remote service before the base class does its own exit work.
        checkInAndOutService.close();
        super.onExit();
    }

    public interface Factory {
        CheckingOutState create(
                CompletionListener callback,
                CheckInInformation checkInInformation,
                ActionName actionName,
                boolean isCheckInAfter
        );
    }

    /**
     * The context moves back to a started state built from the same check-in information and flag
     * before the callback hears the error, so listeners see the new state first.
     */
    final class ErrorCallback extends Lambda implements Function1 {
        ErrorCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            Throwable throwable = (Throwable) o;
            CheckingOutState outer = CheckingOutState.this;
            outer.eventLogger.logCheckOutFailed(throwable.toString());
            CheckOutStateContext stateContext = outer.stateContext;
            StateMachineFactory stateMachineFactory = stateContext.getStateFactory();
            CheckInInformation checkInInformation = outer.checkInInformation;
            stateContext.setState(stateMachineFactory.startedStateFactory.create(checkInInformation, outer.isCheckInFlag));
            outer.callback.onError(throwable);
            return Unit.INSTANCE;
        }
    }

    /**
     * Passes the callback on to the new stopping state instead of calling it here.
     */
    final class CompleteCallback extends Lambda implements Function0 {
        CompleteCallback() {
            super(0);
        }

        @Override
        public Object invoke() {
            CheckingOutState outer = CheckingOutState.this;
            CheckOutStateContext stateContext = outer.stateContext;
            StateMachineFactory stateMachineFactory = stateContext.getStateFactory();
            CompletionListener callback = outer.callback;
            stateContext.setState(stateMachineFactory.stoppingStateFactory.create(callback, outer.isCheckInFlag));
            return Unit.INSTANCE;
        }
    }
}
