package app.core;

import io.reactivex.rxjava3.subjects.PublishSubject;

import de.rendavia.xixo.sdk.exceptions.CheckOutCancelledException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Check-out step: gets a location, opens a channel with it and attaches. It then moves to the
 * checked-out state, or to the failed state on error. The state type reports STOPPING throughout.
 */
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
     * Does not stop the chain directly. The error wins the race if no location has arrived yet,
     * and it then follows the normal error path to the failed state and callback.onError.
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
        LocationSingle locationSingle = getCheckOutLocationUsecase.uploadFlow(true);
        PublishSubject errorSubject = this.errorSubject;
        // whichever finishes first wins: the location request or a cancellation error
        io.reactivex.rxjava3.core.SingleSource[] sources = {locationSingle, new ElementAtOperator<>(errorSubject)};
        AmbPublisher amb = new AmbPublisher<>(sources);

        ValueConsumer subscribeConsumer = new ValueConsumer() {
            @Override
            public final void accept(Object o) {
                CheckingOutState.this.eventLogger.logRequestLastLocation();
            }
        };
        ObservableDoOnSubscribe doOnSubscribe = new ObservableDoOnSubscribe<>(amb, subscribeConsumer);

        ValueConsumer locationConsumer = new ValueConsumer() {
            @Override
            public final void accept(Object o) {
                CheckingOutState.this.eventLogger.logLastLocationReceived();
            }
        };
        DoOnSuccessOperator withLocation = new DoOnSuccessOperator<>(doOnSubscribe, locationConsumer);

        ValueConsumer errorConsumer = new ValueConsumer() {
            @Override
            public final void accept(Object o) {
                Throwable throwable = (Throwable) o;
                CheckingOutState.this.eventLogger.log(LogLevel.ERROR, "CheckOut", "last location request failed: " + throwable);
            }
        };
        // Cancellation errors come through the race too, so they are logged here as failed
        // location requests.
        SingleOperation observable = new DoOnErrorOperator<>(withLocation, errorConsumer);

        SchedulerBundle schedulers = rxSchedulers;
        ObserveOnOperator observed = observable.observeOn(schedulers.primaryScheduler);

        MappingFunction mapper = new MappingFunction() {
            @Override
            public final Object apply(Object o) {
                GeoCoordinates coordinates = (GeoCoordinates) o;
                CheckingOutState outer = CheckingOutState.this;
                return outer.checkInAndOutService.createChannel(outer.actionName, coordinates);
            }
        };
        CompletableFlatMap flatMapped = new CompletableFlatMap<>(observed, mapper);

        ValueConsumer attachConsumer = new ValueConsumer() {
            @Override
            public final void accept(Object o) {
                CheckingOutState outer = CheckingOutState.this;
                outer.checkInAndOutService.attach(outer.actionName);
            }
        };
        FunctionSupport.EmptyAction emptyAction = FunctionSupport.EMPTY_ACTION;
        CompletablePeekOperator subscribeChain = new CompletablePeekOperator(flatMapped, attachConsumer, emptyAction);

        FinallyAction onFinally = new FinallyAction(1, this);
        {
            Function1<? super Throwable, Unit> errorCallback = new ErrorCallback();
            Function0<Unit> completeCallback = new CompleteCallback();
            // Subscription runs on the primary scheduler and results are delivered on the tertiary
            // one. The token goes into disposables so it is tracked along with this state's other
            // subscriptions.
            DisposableToken disposable = StateFlowBuilders.subscribeBy(new OnFinallyObservable(subscribeChain, onFinally).subscribeOn(schedulers.primaryScheduler).observeOn(schedulers.tertiaryScheduler), errorCallback, completeCallback);
            getCompositeDisposable().add(disposable);
        }
    }

    /**
     * The service is closed before the base class stops.
     */
    @Override
    public void onExit() {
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
     * Transitions to the failed state first, then notifies the callback.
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
            StateMachineFactory stateMachineFactory = stateContext.stateFactory;
            CheckInInformation checkInInformation = outer.checkInInformation;
            stateContext.setState(stateMachineFactory.checkOutFailedStateFactory.create(checkInInformation, outer.isCheckInFlag));
            outer.callback.onError(throwable);
            return Unit.INSTANCE;
        }
    }

    /**
     * Does not call the callback here. It hands the callback on to the checked-out state.
     */
    final class CompleteCallback extends Lambda implements Function0 {
        CompleteCallback() {
            super(0);
        }

        @Override
        public Object invoke() {
            CheckingOutState outer = CheckingOutState.this;
            CheckOutStateContext stateContext = outer.stateContext;
            StateMachineFactory stateMachineFactory = stateContext.stateFactory;
            CompletionListener callback = outer.callback;
            stateContext.setState(stateMachineFactory.checkedOutStateFactory.create(callback, outer.isCheckInFlag));
            return Unit.INSTANCE;
        }
    }
}
