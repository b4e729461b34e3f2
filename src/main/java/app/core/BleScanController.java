/*
 * Runs a repeating timer that drives scanning for as long as the controller is started. start()
 * builds an interval Flowable on the primary scheduler and subscribes a ScanIntervalSubscriber,
 * which is given this controller, then keeps that subscriber in subscription. stop() disposes and
 * releases that subscriber and clears the field, so a later start() can subscribe again. Both
 * methods are synchronized on the instance. start() does nothing while scanEnabled is false in the
 * SdkConfiguration or while a subscription is already held.
 */
package app.core;

import android.content.SharedPreferences;

import de.rendavia.xixo.sdk.internal.xixo.sensor.ble.BleScanException;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Scheduler;
import com.siemens.mobility.common.time.DeviceClock;

public class BleScanController implements Startable, Startable2 {
    public static final int DEFAULT_PRIORITY = 0;
    public final AppConfig appConfig;
    public final EventLogger logger;
    public final ValueSink<IBeaconEvent> scanEvents;
    public long scanWindowEnd;
    public long scanWindowStart;
    public final SdkConfiguration sdkConfiguration;
    public final BeaconScanConfig scanConfig;
    /**
     * Null means no timer is running; start() checks this to avoid a second subscription, and
     * stop() resets it to null.
     */
    public CancellableSubscriber<Long> subscription = null;
    public final SharedPreferences preferences;
    public final DeviceClock clock;
    public final StateHolder3 stateHolder;
    public final ValueSink<IBeaconEvent> scanResults;
    public final ValueSink<BleScanException> errors;
    public final Scheduler scheduler;
    public final ValueSink<BeaconEvent> beaconEvents;

    public BleScanController(StateHolder3 stateHolder3, DeviceClock deviceClock, EventLogger eventLogger, ValueSink<IBeaconEvent> valueSink, ValueSink<BeaconEvent> valueSink2, ValueSink<IBeaconEvent> valueSink3, ValueSink<BleScanException> valueSink4, SchedulerBundle schedulerBundle, SdkConfiguration sdkConfiguration, SharedPreferences sharedPreferences, AppConfig appConfig) {
        this.stateHolder = stateHolder3;
        this.clock = deviceClock;
        this.logger = eventLogger;
        this.scanEvents = valueSink;
        this.beaconEvents = valueSink2;
        this.scanResults = valueSink3;
        this.errors = valueSink4;
        this.scheduler = schedulerBundle.primaryScheduler;
        this.sdkConfiguration = sdkConfiguration;
        this.scanConfig = sdkConfiguration.beaconConfig;
        this.preferences = sharedPreferences;
        this.appConfig = appConfig;
    }

    /**
     * Emits the first tick at once and then one every timeoutSeconds seconds. A negative timeout
     * is clamped to 0 by Math.max. Example: timeoutSeconds = 30 gives ticks at 0, 30, 60 s and so
     * on.
     */
    public final Flowable createTimerObservable() {
        long intervalSeconds = this.scanConfig.settings.timeoutSeconds;
        TimeUnit unit = TimeUnit.SECONDS;
        int bufferSize = Flowable.bufferSize();
        Objects.requireNonNull(unit, "unit is null");
        Scheduler timerScheduler = this.scheduler;
        Objects.requireNonNull(timerScheduler, "scheduler is null");
        io.reactivex.rxjava3.internal.operators.flowable.FlowableInterval intervalSource = new io.reactivex.rxjava3.internal.operators.flowable.FlowableInterval(Math.max(0L, 0L), Math.max(0L, intervalSeconds), unit, timerScheduler);
        // If the subscriber is still busy when ticks arrive, only the newest undelivered tick is
        // kept and the older ones are dropped.
        return intervalSource.onBackpressureLatest();
    }

    @Override // app.core.Startable
    public final synchronized void start() {
        if (!this.sdkConfiguration.scanEnabled) {
            return;
        }
        if (this.subscription != null) {
            return;
        }
        Flowable timerObservable = createTimerObservable();
        ScanIntervalSubscriber scanIntervalSubscriber = new ScanIntervalSubscriber(this);
        timerObservable.subscribe(scanIntervalSubscriber);
        // The subscriber is stored only after subscribe() returns, and the lock is held
        // throughout, so stop() can't run in between.
        this.subscription = scanIntervalSubscriber;
    }

    @Override // app.core.Startable
    public final synchronized void stop() {
        CancellableSubscriber<Long> cancellableSubscriber = this.subscription;
        if (cancellableSubscriber != null && !cancellableSubscriber.isDisposed()) {
            // The cast holds because start() is the only shown place that assigns this field, and
            // it always stores a ScanIntervalSubscriber.
            this.subscription.dispose();
            ((ScanIntervalSubscriber) this.subscription).release();
        }
        // Cleared in every case, including when the subscriber was already disposed, so the next
        // start() builds a fresh timer.
        this.subscription = null;
    }
}
