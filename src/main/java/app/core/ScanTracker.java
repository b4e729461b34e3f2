/*
 * Watches beacon events and location updates to decide when the device has left a vehicle. start
 * subscribes both streams and arms a refresh timer. stop disposes everything and clears the
 * per-beacon state in pendingRequests and entries. resetSession logs the vehicle as left and
 * notifies the registered listeners. Each TrackedDevice keeps its samples in list order, and
 * shouldPrune compares one device's newest sample against every tracked device.
 */
package app.core;

import com.siemens.mobility.common.time.DeviceClock;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.operators.completable.CompletableTimer;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.rx3.RxConvertKt;

public class ScanTracker implements BeaconLeftDetection {
    public final AppConfig prefs;
    public final EventChannels retryPolicy;
    public final PlaceholderHolder2 dispatcher;
    public final PointFactory eventBus;
    public final SchedulerBundle analytics;
    public final DeviceClock messageBroker;
    public final EventLogger pushDisplayCounter;
    public final SdkConfiguration settings;
    public final BeaconStore stationLookup;
    public final ValueSink<IBeaconEvent> configProvider;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final ArrayList listeners = new ArrayList();

    public ScanTracker(ValueSink<IBeaconEvent> configProvider, EventChannels retryPolicy, AppConfig prefs, SchedulerBundle analytics, EventLogger pushDisplayCounter, DeviceClock messageBroker, PlaceholderHolder2 dispatcher, PointFactory eventBus, BeaconStore stationLookup, SdkConfiguration settings) {
        this.configProvider = configProvider;
        this.retryPolicy = retryPolicy;
        this.prefs = prefs;
        this.analytics = analytics;
        this.pushDisplayCounter = pushDisplayCounter;
        this.messageBroker = messageBroker;
        this.dispatcher = dispatcher;
        this.eventBus = eventBus;
        this.stationLookup = stationLookup;
        this.settings = settings;
    }

    public final Object lock = new Object();
    public final HashMap pendingRequests = new HashMap();
    public final HashMap entries = new HashMap();
    public final AtomicReference<AbstractMarker> currentRequest = new AtomicReference<>();
    public final AtomicReference<GeoCoordinates> currentCoordinates = new AtomicReference<>();
    public final AtomicReference<Disposable> pollingTask = new AtomicReference<>();
    public final AtomicReference<Disposable> refreshTask = new AtomicReference<>();

    public final void resetSession(AbstractMarker beaconId) {
        // Reads the tracker before clearing, because the area name comes from its first sample.
        HashMap session = this.pendingRequests;
        TrackedDevice tracker = (TrackedDevice) session.get(beaconId);
        String area = "unknown";

        if (tracker != null) {
            IBeaconEvent firstEvent = tracker.samples.isEmpty() ? null : (IBeaconEvent) tracker.samples.get(0);
            if (firstEvent != null) {
                VehicleFieldDeviceEntity device = this.stationLookup.findRegion(firstEvent.deviceAddress);
                if (device != null) {
                    // The area stays "unknown" when there is no tracker, no sample, or no matching
                    // record in stationLookup.
                    area = device.vehicleId;
                }
            }
        }

        this.pushDisplayCounter.logVehicleLeft(area);
        session.clear();
        this.entries.clear();
        // Listeners run only after the maps are cleared, so they observe an empty session.
        for (Callback5 listener : (ArrayList<Callback5>) this.listeners) {
            listener.execute();
        }
    }

    public final long getRefreshIntervalMillis() {
        // The config value is in seconds; for example 30 becomes 30000 ms.
        return this.prefs.readConfigParameter(BeOutConfig2.beaconLeftThreshold).intValue() * 1000;
    }

    @Override
    public final void start() {
        // stop runs first so that a repeated start never leaves the earlier subscriptions or
        // timers alive.
        stop();
        if (!this.settings.scanEnabled) {
            return;
        }
        // stop leaves these references in the disposed state, and DisposableHelper.set would
        // dispose any new task stored there, so they are reset to null first.
        this.pollingTask.set(null);
        this.refreshTask.set(null);
        Observable points = RxConvertKt.asObservable(this.configProvider.createSubscription(), EmptyCoroutineContext.INSTANCE);
        SampleHandler sampleHandler = new SampleHandler(this);
        // Errors from either stream go to RxJava's missing-error handler rather than to a custom
        // callback.
        Consumer<Throwable> onError = Functions.ON_ERROR_MISSING;
        LambdaObserver pointsObserver = new LambdaObserver<>(sampleHandler::accept, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        points.subscribe(pointsObserver);
        // Adding the observer to disposables lets stop cancel the subscription through
        // disposables.clear.
        this.disposables.add(pointsObserver);
        Observable tracking = RxConvertKt.asObservable(this.retryPolicy.locationUpdates(), EmptyCoroutineContext.INSTANCE);
        ActionDispatcher actionDispatcher = new ActionDispatcher(0, this);
        LambdaObserver trackingObserver = new LambdaObserver<>(actionDispatcher::accept, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        tracking.subscribe(trackingObserver);
        this.disposables.add(trackingObserver);
        scheduleRefresh();
    }

    @Override
    public final void addListener(Callback5 listener) {
        this.listeners.add(listener);
    }

    @Override
    public final void stop() {
        // clear disposes the subscriptions but keeps the container usable for the next start,
        // which dispose would not.
        this.disposables.clear();
        this.pendingRequests.clear();
        this.entries.clear();
        this.currentRequest.set(null);
        this.currentCoordinates.set(null);
        DisposableHelper.dispose(this.pollingTask);
        DisposableHelper.dispose(this.refreshTask);
    }

    public class TrackedDevice {

        /**
         * Starts at -120, a value weaker than any real reading.
         */
        public int signalStrength;
        public final ArrayList samples;

        /**
         * Returns the most recently added sample, or null when there are none.
         */
        public final IBeaconEvent getLatest() {
            ArrayList samples = this.samples;
            IBeaconEvent event;
            if (samples.isEmpty()) {
                event = null;
            } else {
                event = (IBeaconEvent) samples.get(samples.size() - 1);
            }
            return event;
        }

        public TrackedDevice() {
            this.samples = new ArrayList();
            this.signalStrength = -120;
        }
    }

    /**
     * Returns true only when no other tracked device has both a recent sample and a stronger
     * signal than this device's newest sample. A device with no samples is never pruned.
     */
    public final boolean shouldPrune(TrackedDevice tracker) {
        if (tracker.samples.isEmpty()) {
            return false;
        }

        IBeaconEvent latest = tracker.getLatest();
        long refreshInterval = this.getRefreshIntervalMillis();

        // Example: with a 30000 ms interval and a newest sample at 100000 ms with rssi -70,
        // another device's sample at 80000 ms with rssi -60 is newer than the cutoff of 70000 and
        // stronger, so the result is false.
        long epochMillis = latest.elapsedRealTime - refreshInterval;
        for (TrackedDevice other : (Collection<TrackedDevice>) this.pendingRequests.values()) {
            IBeaconEvent otherLatest = other.getLatest();
            // Comparing the device with itself cannot block pruning, because its rssi is not
            // greater than itself.
            if (otherLatest != null && otherLatest.elapsedRealTime > epochMillis && otherLatest.rssi > latest.rssi) {
                return false;
            }
        }
        return true;
    }

    public final long getTimeoutMillis() {
        // Visibility duration from config, converted from seconds to milliseconds.
        return this.prefs.readConfigParameter(BeOutConfig2.requiredVehicleBeaconVisibilityDuration).intValue() * 1000;
    }

    public final void scheduleRefresh() {
        AtomicReference<Disposable> atomicRef = this.refreshTask;
        long beaconExpiryTimeout = this.getRefreshIntervalMillis();
        // Example: a 30000 ms refresh interval plus twice a 20000 ms timeout gives 70000 ms, which
        // is inside the bounds and is kept.
        int defaultDelay = (int) (beaconExpiryTimeout + getTimeoutMillis() * 2);
        // The delay is clamped to between one and five minutes, so 30000 becomes 60000.
        long refreshInterval = RangesKt.coerceIn(defaultDelay, 60000, 300000);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler scheduler = this.analytics.primaryScheduler;
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        Disposable disp = new CompletableTimer(refreshInterval, unit, scheduler).subscribe(new FinallyAction(0, this));
        // Replacing the reference disposes any previously scheduled timer, so at most one refresh
        // timer is pending at a time.
        DisposableHelper.set(atomicRef, disp);
    }
}
