/*
 * Tracks Bluetooth beacon scans and publishes the signal quality of the nearest beacon through
 * resultLiveData. Scanning starts when the LiveData gains active observers or the required
 * features become available. It stops when observers leave or features go missing. onScanned
 * records each result by id and publishes any beacon that is strictly closer than the current
 * nearest. cleanupTask re-runs every ten seconds while entries remain, prunes stale entries and
 * picks a new nearest only when the old one was pruned. The flags active and cleanupScheduled, the
 * two handler tasks, entries, nearest and closestDistance are reset together by the same teardown
 * in onInactive, scanObserver and onError.
 */
package app.core;

import android.os.Handler;

import androidx.lifecycle.LiveData;

import de.rendavia.mobileapi.exception.RequiredFeatureException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class BeaconTracker implements LiveStateProvider, BleScanner.Callback {
    /**
     * True from a successful scanner.start() until a teardown, so startScanning does nothing while
     * a scan is already running.
     */
    public boolean active;
    public final BeaconScanner scanner;
    public final RequiredFeaturesMonitor store;
    public final Handler handler;
    public final TimeProvider clock;
    /**
     * Wall-clock millis of the last successful start, used by cleanupTask to tell the first five
     * seconds (still loading) from later (no beacon found).
     */
    public long startTime;
    /**
     * Latest result per beacon id; a new result for the same id replaces the older one, so
     * lastSeen moves forward.
     */
    public final HashMap<String, BeaconResult> entries = new HashMap<>();
    /**
     * Distance estimate of nearest, or -1 when there is none; any negative value counts as unset
     * in the comparisons.
     */
    public double closestDistance = -1.0d;
    public BeaconResult nearest = null;
    /**
     * Keeps at most one cleanupTask pending on the handler.
     */
    public boolean cleanupScheduled = false;
    public final Runnable cleanupTask = new Runnable() {
        @Override
        public final void run() {
            String str;
            BeaconTracker beaconTracker = BeaconTracker.this;
            // Cleared first so the reschedule check at the end of this run can post the next run.
            beaconTracker.cleanupScheduled = false;
            // The nearest id is captured before pruning so the loop can tell whether the current
            // nearest was removed.
            BeaconResult beaconResult = beaconTracker.nearest;
            if (beaconResult == null) {
                str = null;
            } else {
                str = beaconResult.id;
            }
            TimeProvider timeProvider = beaconTracker.clock;
            long epochMilli = timeProvider.now().toEpochMilli();
            HashMap<String, BeaconResult> hashMap = beaconTracker.entries;
            Iterator it = hashMap.values().iterator();
            boolean z = false;
            // drop entries not seen for ten seconds
            while (it.hasNext()) {
                BeaconResult beaconResult2 = (BeaconResult) it.next();
                // An entry survives while it is at most ten seconds old: with lastSeen 1000 it is
                // kept at now 11000 and removed at now 11001.
                if (beaconResult2.lastSeen + 10000L < epochMilli) {
                    it.remove();
                    if (str != null && str.equals(beaconResult2.id)) {
                        z = true;
                    }
                }
            }
            // The nearest beacon is recomputed only when it was pruned; otherwise nearest and
            // closestDistance keep their values even if other entries were dropped.
            if (z) {
                double d = -1.0d;
                BeaconResult beaconResult3 = null;
                for (BeaconResult beaconResult4 : hashMap.values()) {
                    // The value is sqrt(10^((txPower - rssi)/10)). For example, rssi -79 and
                    // txPower -59 give sqrt(10^2) = 10.
                    double m = Math.sqrt(Math.pow(10.0d, (beaconResult4.txPower - beaconResult4.rssi) / 10.0d));
                    // d below zero means nothing has been picked yet, so the first entry is taken
                    // and then only strictly smaller estimates replace it.
                    if (d < 0.0d || m < d) {
                        beaconResult3 = beaconResult4;
                        d = m;
                    }
                }
                ObservableLiveData observableLiveData = beaconTracker.resultLiveData;
                if (beaconResult3 == null) {
                    beaconTracker.closestDistance = -1.0d;
                    beaconTracker.nearest = null;
                    // With no beacons left, a loading state is posted during the first five
                    // seconds after start and an invalid zero quality as success after that.
                    if (timeProvider.now().toEpochMilli() > beaconTracker.startTime + 5000) {
                        Resource.Companion.getClass();
                        SignalQuality signalQuality = new SignalQuality(false, (short) 0, (short) 0);
                        observableLiveData.postValue(new Resource.Success(signalQuality));
                    } else {
                        Resource.Companion.getClass();
                        SignalQuality signalQuality2 = new SignalQuality(false, (short) 0, (short) 0);
                        observableLiveData.postValue(Resource.loading(signalQuality2));
                    }
                } else {
                    beaconTracker.closestDistance = d;
                    beaconTracker.nearest = beaconResult3;
                    Resource.Companion.getClass();
                    observableLiveData.postValue(new Resource.Success(beaconResult3.signal));
                }
            }
            // The chain stops once no entries remain. The next onScanned starts it again.
            if (!beaconTracker.cleanupScheduled && !hashMap.isEmpty()) {
                beaconTracker.cleanupScheduled = true;
                beaconTracker.handler.postDelayed(beaconTracker.cleanupTask, 10000L);
            }
        }
    };
    /**
     * Posted five seconds after each start; it reports an invalid zero quality as success only if
     * no nearest beacon has been found by then, and otherwise leaves the published value alone.
     */
    public final Runnable timeoutTask = new Runnable() {
        @Override
        public final void run() {
            BeaconTracker beaconTracker = BeaconTracker.this;
            if (beaconTracker.nearest == null) {
                ObservableLiveData observableLiveData = beaconTracker.resultLiveData;
                Resource.Companion.getClass();
                SignalQuality signalQuality = new SignalQuality(false, (short) 0, (short) 0);
                observableLiveData.postValue(new Resource.Success(signalQuality));
            }
        }
    };
    /**
     * Its observer count drives scanning: onActive starts the scan and subscribes to feature
     * changes, and onInactive unsubscribes and tears the scan down.
     */
    public final ObservableLiveData<Resource<SignalQuality>> resultLiveData = new ObservableLiveData<Resource<SignalQuality>>() {
        @Override
        public final void onActive() {
            BeaconTracker beaconTracker = BeaconTracker.this;
            BeaconTracker.startScanning(beaconTracker);
            beaconTracker.store.featuresLive.observeForever(beaconTracker.scanObserver);
        }

        @Override
        public final void onInactive() {
            // Clears the published value so a later observer starts from null and not from the
            // last scan.
            postValue(null);
            BeaconTracker beaconTracker = BeaconTracker.this;
            beaconTracker.store.featuresLive.removeObserver(beaconTracker.scanObserver);
            // The teardown runs only while a scan is active. It stops the scanner, forgets all
            // results and cancels both pending handler tasks, so no late task can post into a
            // stopped tracker.
            if (beaconTracker.active) {
                beaconTracker.scanner.stop();
                beaconTracker.entries.clear();
                beaconTracker.nearest = null;
                beaconTracker.closestDistance = -1.0d;
                Runnable runnable = beaconTracker.cleanupTask;
                Handler handler = beaconTracker.handler;
                handler.removeCallbacks(runnable);
                handler.removeCallbacks(beaconTracker.timeoutTask);
                beaconTracker.cleanupScheduled = false;
                beaconTracker.active = false;
            }
        }
    };
    /**
     * A non-empty list means features are missing: an error is posted and any scan is torn down. A
     * null or empty list restarts scanning, but only while the LiveData still has active
     * observers.
     */
    public final ValueCallback3<List<RequiredFeatureException.Feature>> scanObserver = new ValueCallback3<List<RequiredFeatureException.Feature>>() {
        @Override
        public final void accept(List<RequiredFeatureException.Feature> list) {
            BeaconTracker beaconTracker = BeaconTracker.this;
            if (list != null && !list.isEmpty()) {
                Resource<SignalQuality> value = beaconTracker.resultLiveData.getValue();
                // The error keeps the last published quality as its data, so observers still have
                // the previous reading.
                SignalQuality data = value == null ? null : value.getData();
                ObservableLiveData observableLiveData = beaconTracker.resultLiveData;
                Resource.Companion.getClass();
                RequiredFeatureException requiredFeatureException = new RequiredFeatureException(list);
                observableLiveData.postValue(Resource.error(data, requiredFeatureException));
                if (beaconTracker.active) {
                    beaconTracker.scanner.stop();
                    beaconTracker.entries.clear();
                    beaconTracker.nearest = null;
                    beaconTracker.closestDistance = -1.0d;
                    Runnable runnable = beaconTracker.cleanupTask;
                    Handler handler = beaconTracker.handler;
                    handler.removeCallbacks(runnable);
                    handler.removeCallbacks(beaconTracker.timeoutTask);
                    beaconTracker.cleanupScheduled = false;
                    beaconTracker.active = false;
                }
            } else if (beaconTracker.resultLiveData.hasActiveObservers()) {
                BeaconTracker.startScanning(beaconTracker);
            }
        }
    };

    public BeaconTracker(BeaconScanner beaconScanner, RequiredFeaturesMonitor requiredFeaturesMonitor, Handler handler, TimeProvider timeProvider) {
        this.scanner = beaconScanner;
        this.store = requiredFeaturesMonitor;
        this.handler = handler;
        this.clock = timeProvider;
        // Scanner callbacks are delivered to onScanned and onError.
        beaconScanner.setCallback(this);
    }

    /**
     * Changes nothing when a scan is already active or scanner.start() returns false; in the
     * second case active stays false, so a later feature update or activation can try again.
     */
    public static void startScanning(BeaconTracker beaconTracker) {
        if (!beaconTracker.active && beaconTracker.scanner.start()) {
            beaconTracker.active = true;
            beaconTracker.startTime = beaconTracker.clock.now().toEpochMilli();
            // Arms the five-second timeout before posting loading; each teardown removes it.
            beaconTracker.handler.postDelayed(beaconTracker.timeoutTask, 5000L);
            ObservableLiveData observableLiveData = beaconTracker.resultLiveData;
            Resource.Companion.getClass();
            SignalQuality signalQuality = new SignalQuality(false, (short) 0, (short) 0);
            observableLiveData.postValue(Resource.loading(signalQuality));
        }
    }

    @Override
    public final LiveData<Resource<SignalQuality>> observeStates() {
        return this.resultLiveData;
    }

    @Override
    public final void onScanned(BeaconResult beaconResult) {
        HashMap<String, BeaconResult> hashMap = this.entries;
        hashMap.put(beaconResult.id, beaconResult);
        // Same estimate as in cleanupTask; smaller values mean a stronger reading relative to the
        // beacon's txPower.
        double m = Math.sqrt(Math.pow(10.0d, (beaconResult.txPower - beaconResult.rssi) / 10.0d));
        if (m > 0.0d) {
            double d = this.closestDistance;
            // Only a strictly closer estimate changes nearest, so a weaker reading from the
            // current nearest beacon leaves nearest and closestDistance unchanged.
            if (d < 0.0d || m < d) {
                this.closestDistance = m;
                this.nearest = beaconResult;
                ObservableLiveData<Resource<SignalQuality>> observableLiveData = this.resultLiveData;
                Resource.Companion.getClass();
                observableLiveData.postValue(new Resource.Success(beaconResult.signal));
            }
        }
        // The first result starts the ten-second cleanup chain; later results find
        // cleanupScheduled already set.
        if (!this.cleanupScheduled && !hashMap.isEmpty()) {
            this.cleanupScheduled = true;
            this.handler.postDelayed(this.cleanupTask, 10000L);
        }
    }

    @Override
    public final void onError(RuntimeException runtimeException) {
        this.entries.clear();
        this.nearest = null;
        this.closestDistance = -1.0d;
        Runnable runnable = this.cleanupTask;
        Handler handler = this.handler;
        handler.removeCallbacks(runnable);
        handler.removeCallbacks(this.timeoutTask);
        this.cleanupScheduled = false;
        this.active = false;
        ObservableLiveData<Resource<SignalQuality>> observableLiveData = this.resultLiveData;
        Resource.Companion.getClass();
        observableLiveData.postValue(Resource.error(null, runtimeException));
    }
}
