/*
 * Shares one product-list stream, built from CachedFlowProvider, among result callbacks. onResult
 * subscribes a callback to productsLoader while it has no live subscription, and onError disposes
 * that subscription. Both methods are synchronized on this instance, which guards the
 * subscriptions map. When the map empties and settings.idleCleanupEnabled is set, scheduleCleanup
 * subscribes to productsPoller and arms a 15-second timer that hands off to ExpiryListener.
 * loadProducts builds a separate stream that runs a start task, waits on analytics and emits an
 * empty list first.
 */
package app.core;

import com.siemens.mobility.common.time.DeviceClock;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public class OfferRepository implements ResultListener {
    public static final int DEFAULT_KIND = 0;

    public final SdkConfiguration settings;
    public final SchedulerBundle schedulers;
    public final BeaconStore beaconStore;
    public final BluetoothAdapterMonitoringService bluetoothMonitor;
    public final Context context;
    public final Analytics analytics;
    public final DeviceClock deviceClock;
    public final ProductRepository2 productRepository;
    public final EventLogger eventLogger;
    public final AppConfig appConfig;
    public final StateHolder3 updates;

    public final CompositeDisposable disposables;
    public final CachedObservable<List<NamedItem>> productsPoller;

    public final CachedObservable<List<NamedItem>> productsLoader;
    /**
     * Maps each ResultCallback to its observer. onResult treats a disposed entry as absent and
     * replaces it.
     */
    public final HashMap subscriptions = new HashMap<>();

    public OfferRepository(SdkConfiguration settings,
                           SchedulerBundle schedulers,
                           BeaconStore beaconStore,
                           StateHolder3 stateHolder,
                           BluetoothAdapterMonitoringService bluetoothAdapterMonitoringService,
                           Context context,
                           Analytics analytics,
                           DeviceClock deviceClock,
                           ProductRepository2 productRepository,
                           EventLogger eventLogger,
                           AppConfig appConfig) {

        this.disposables = new CompositeDisposable();

        this.settings = settings;
        this.schedulers = schedulers;
        this.beaconStore = beaconStore;
        this.bluetoothMonitor = bluetoothAdapterMonitoringService;
        this.context = context;
        this.analytics = analytics;
        this.deviceClock = deviceClock;
        this.productRepository = productRepository;
        this.eventLogger = eventLogger;
        this.appConfig = appConfig;
        this.updates = stateHolder;

        Observable scope = stateHolder.getScope();
        // toList emits only when the scope observable completes, so the poller yields the whole
        // scope as a single list.
        Observable collected = scope.toList().toObservable();
        Observable mapped = collected.subscribeOn(schedulers.primaryScheduler);
        PublishSubject productsObservable = new PublishSubject<>(mapped);
        this.productsPoller = new CachedObservable<>(productsObservable);

        CachedFlowProvider flowProvider = new CachedFlowProvider(this, settings);
        // defer calls flowProvider.get() anew for each subscription rather than once here.
        Observable source = Observable.defer(() -> (Observable) flowProvider.get());
        Observable forwarding = source.hide();
        // Subscription work runs on the primary scheduler, and results are delivered on the
        // tertiary scheduler.
        Observable productsLoadingObservable = Observable.wrap(forwarding)
            .subscribeOn(schedulers.primaryScheduler)
            .observeOn(schedulers.tertiaryScheduler);

        // Two CallbackOperator layers wrap the stream. The inner layer takes KeyParserHandler(0)
        // with a no-op action, and the outer layer takes a no-op consumer with UnsubscribeLogger.
        CallbackOperator withSubscribeHook = new CallbackOperator<>(productsLoadingObservable,
            new KeyParserHandler(0),
            () -> { });
        CallbackOperator withDisposeHook = new CallbackOperator<>(withSubscribeHook,
            d -> { },
            new UnsubscribeLogger());
        PublishSubject rawLoader = new PublishSubject<>(withDisposeHook);
        this.productsLoader = new CachedObservable<>(rawLoader);
    }

    @Override
    public final synchronized void onResult(ResultCallback callback) {
        Disposable subscription = (Disposable) subscriptions.get(callback);

        // A callback that already has a live subscription is ignored, so repeated calls do not
        // subscribe it twice.
        if (subscription != null && !subscription.isDisposed()) {
            return;
        }

        HashMap map = subscriptions;
        CachedObservable<List<NamedItem>> loader = productsLoader;
        ValueConsumer<List<NamedItem>> adapter = callback::onSuccess;
        // Values go to callback.onSuccess and errors go to ErrorConsumer; completion and the
        // subscription hook do nothing.
        LambdaObserver<List<NamedItem>> observer = new LambdaObserver<>(adapter::accept, new ErrorConsumer(this, callback)::accept, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        loader.subscribe(observer);

        map.put(callback, observer);
    }

    @Override
    public final synchronized void onError(ResultCallback callback) {
        Preconditions2.checkNotNull(callback);
        Disposable subscription = (Disposable) subscriptions.remove(callback);

        // An unknown or already-disposed callback changes nothing beyond removing its stale entry.
        if (subscription == null || subscription.isDisposed()) {
            return;
        }

        // The size is checked after removal, so cleanup runs only when this was the last tracked
        // callback. For example, with two callbacks, the first removal leaves size 1 and skips
        // cleanup.
        if (subscriptions.size() == 0 && this.settings.idleCleanupEnabled) {
            scheduleCleanup();
        }

        subscription.dispose();
    }

    public final void scheduleCleanup() {
        // clear() disposes the previous cleanup's poller observer and timer, so a repeated call
        // restarts the window instead of stacking a second one.
        this.disposables.clear();
        CompositeDisposable cleanupDisposables = this.disposables;
        Observable poller = this.productsPoller;
        LambdaObserver observer = new LambdaObserver(new BeaconLogConsumer(0)::accept, new ListHashUtils()::accept, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        poller.subscribe(observer);
        cleanupDisposables.add(observer);

        TimeUnit unit = TimeUnit.SECONDS;
        Scheduler scheduler = this.schedulers.primaryScheduler;
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        // The delay is Math.max(15, 0L) = 15 seconds, measured on the primary scheduler.
        Observable timer = new TimerObservable(Math.max(15, 0L), unit, scheduler);
        // Timer errors go to Functions.ON_ERROR_MISSING, which reports them through RxJava's
        // global error handler.
        LambdaObserver expiryObserver = new LambdaObserver(new ExpiryListener(this)::accept, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        timer.subscribe(expiryObserver);
        cleanupDisposables.add(expiryObserver);

    }

    public final Observable<List<NamedItem>> loadProducts() {
        RunnableTask2 startAction = new RunnableTask2(0, this.context);
        // The start task runs on each subscription. Then completionWithin(5000L) and
        // observableWithin(5000L) run in sequence.
        Completable completion = new RunOnSubscribe(startAction::run);
        Analytics analytics = this.analytics;
        Completable combined = completion.andThen(analytics.completionWithin(5000L));
        Observable next = analytics.observableWithin(5000L);
        Objects.requireNonNull(next, "next is null");
        Observable timeoutSignal = combined.andThen(next);

        ActionDispatcher subscribeConsumer = new ActionDispatcher(1, this);
        CallbackOperator hooked = new CallbackOperator<>(timeoutSignal, subscribeConsumer, () -> { });
        Observable configFlow = Observable.wrap(hooked)
            .observeOn(this.schedulers.primaryScheduler);

        MappingFunction mapper = new MappingFunction(0, this);
        // switchMap drops the previous inner stream whenever a new upstream value arrives, and
        // distinctUntilChanged suppresses a list equal to the last one emitted.
        Observable result = configFlow.switchMap(mapper::apply)
            .distinctUntilChanged();

        ArrayList empty = new ArrayList();
        // Subscribers receive an empty list immediately, before any loaded result.
        return Observable.concat(Observable.just(empty), result);
    }
}
