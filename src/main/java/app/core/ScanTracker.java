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

public class ScanTracker implements BeaconLeftDetection {
    public final AppConfig prefs;
    public final RetryPolicy retryPolicy;
    public final PlaceholderHolder2 dispatcher;
    public final PointFactory eventBus;
    public final SchedulerBundle analytics;
    public final DeviceClock messageBroker;
    public final EventLogger pushDisplayCounter;
    public final SdkConfiguration settings;
    public final BeaconStore stationLookup;
    public final EventStream<IBeaconEvent> configProvider;
    public final DisposableGroup disposables = new DisposableGroup();
    /**
     * Listeners are called in the order they were added, each time resetSession runs.
     */
    public final ArrayList listeners = new ArrayList();

    public ScanTracker(EventStream<IBeaconEvent> configProvider, RetryPolicy retryPolicy, AppConfig prefs, SchedulerBundle analytics, EventLogger pushDisplayCounter, DeviceClock messageBroker, PlaceholderHolder2 dispatcher, PointFactory eventBus, BeaconStore stationLookup, SdkConfiguration settings) {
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
    public final HashMap pendingResults = new HashMap();
    public final AtomicReference<AbstractMarker> currentRequest = new AtomicReference<>();
    public final AtomicReference<GeoCoordinates> currentState = new AtomicReference<>();
    public final AtomicReference<Disposable> pollingTask = new AtomicReference<>();
    public final AtomicReference<Disposable> refreshTask = new AtomicReference<>();

    /**
     * The region is resolved from the first sample of the given device. It falls back to "unknown"
     * when there is no tracker, sample or matching station.
     */
    public final void resetSession(AbstractMarker beaconId) {
        HashMap session = this.pendingRequests;
        TrackedDevice tracker = (TrackedDevice) session.get(beaconId);
        String area = "unknown";

        if (tracker != null) {
            IBeaconEvent firstEvent = (IBeaconEvent) tracker.samples.get(0);
            if (firstEvent != null) {
                VehicleFieldDeviceEntity device = this.stationLookup.findRegion(firstEvent.deviceAddress);
                if (device != null) {
                    area = device.vehicleId;
                }
            }
        }

        // The region is logged before all requests and results are cleared, and listeners run
        // after the clear.
        this.pushDisplayCounter.logVehicleLeft(area);
        session.clear();
        this.pendingResults.clear();
        for (Callback5 listener : (ArrayList<Callback5>) this.listeners) {
            listener.execute();
        }
    }

    public final long getRefreshIntervalMillis() {
        // The configured value is in seconds. For example, 30 gives 30000 ms.
        return this.prefs.getInt(BeOutConfig2.beaconLeftThreshold).intValue() * 1000;
    }

    @Override
    public final void start() {
        // Stopping first clears old subscriptions and state, so a repeated start never subscribes
        // twice. When disabled, the tracker stays stopped.
        stop();
        if (!this.settings.enabled) {
            return;
        }
        this.pollingTask.set(null);
        this.refreshTask.set(null);
        ReactiveSource points = this.configProvider.observe();
        SampleHandler sampleHandler = new SampleHandler(this);
        CallbackFunctions.ErrorHandler onError = CallbackFunctions.ERROR_HANDLER;
        ConsumerObserver pointsObserver = new ConsumerObserver<>(sampleHandler, onError);
        points.subscribe(pointsObserver);
        this.disposables.add(pointsObserver);
        ReactiveSource tracking = this.retryPolicy.observeChanges();
        ActionDispatcher actionDispatcher = new ActionDispatcher(0, this);
        ConsumerObserver trackingObserver = new ConsumerObserver<>(actionDispatcher, onError);
        tracking.subscribe(trackingObserver);
        this.disposables.add(trackingObserver);
        // The refresh is scheduled only after both streams are subscribed.
        scheduleRefresh();
    }

    @Override
    public final void addListener(Callback5 listener) {
        this.listeners.add(listener);
    }

    @Override
    public final void stop() {
        // The subscriptions are disposed before the maps and references are cleared.
        this.disposables.clear();
        this.pendingRequests.clear();
        this.pendingResults.clear();
        this.currentRequest.set(null);
        this.currentState.set(null);
        SubscriptionHelper.a(this.pollingTask);
        SubscriptionHelper.a(this.refreshTask);
    }

    public class TrackedDevice {

        public int signalStrength;
        public final ArrayList samples;

        public final IBeaconEvent getLatest() {
            ArrayList samples = this.samples;
            IBeaconEvent event;
            if (samples.isEmpty()) {
                event = null;
            } else {
                event = (IBeaconEvent) HmacKeyManager.d(samples, 1);
            }
            return event;
        }

        public TrackedDevice() {
            this.samples = new ArrayList();
            // A new device starts at -120 as its baseline signal strength.
            this.signalStrength = -120;
        }
    }

    public final boolean shouldPrune(TrackedDevice tracker) {
        // A device with no samples is never pruned.
        if (tracker.samples.isEmpty()) {
            return false;
        }

        IBeaconEvent latest = tracker.getLatest();
        long refreshInterval = this.getRefreshIntervalMillis();

        // Only devices seen within one refresh interval before this device's latest sample count.
        // With a 10000 ms interval and a latest sample at 50000, that means samples after 40000.
        long epochMillis = latest.elapsedRealTime - refreshInterval;
        for (TrackedDevice other : (Collection<TrackedDevice>) this.pendingRequests.values()) {
            IBeaconEvent otherLatest = other.getLatest();
            // A strictly higher rssi is required, so the device's own entry never blocks pruning.
            if (otherLatest.elapsedRealTime > epochMillis && otherLatest.rssi > latest.rssi) {
                return false;
            }
        }
        return true;
    }

    public final long getTimeoutMillis() {
        return this.prefs.getInt(BeOutConfig2.requiredVehicleBeaconVisibilityDuration).intValue() * 1000;
    }

    public final void scheduleRefresh() {
        AtomicReference<Disposable> atomicRef = this.refreshTask;
        long beaconExpiryTimeout = this.getRefreshIntervalMillis();
        // The delay is the refresh interval plus twice the timeout. For example, 30000 + 2 × 10000
        // gives 50000 ms.
        int defaultDelay = (int) (beaconExpiryTimeout + getTimeoutMillis() * 2);
        long refreshInterval = ViewBindings.u(defaultDelay, 60000, 300000);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler scheduler = this.analytics.primaryScheduler;
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        Disposable disp = new DelayedCompletable(refreshInterval, unit, scheduler).subscribe(new Action(0, this));
        SubscriptionHelper.o(atomicRef, disp);
    }
}
