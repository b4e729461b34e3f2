/*
 * Runs one beacon scan per interval tick for a BleScanController and keeps scan statistics. Each
 * onNext disposes the previous scan observer, reuses its seen beacons as the filter set and
 * subscribes a fresh BeaconScanObserver on the scanner's scheduler. It also bumps a persisted scan
 * counter and logs either the count or the gap between scans, measured in elapsed realtime.
 */
package app.core;

import io.reactivex.rxjava3.core.Observable;

import android.content.SharedPreferences;
import android.os.SystemClock;

import java.util.HashSet;
import java.util.concurrent.TimeUnit;
import com.siemens.mobility.common.time.DeviceClock;

class ScanIntervalSubscriber extends CancellableSubscriber {
    public BeaconScanObserver lastSubscription = null;
    /**
     * Carried from one tick's observer to the next, so the new scan is filtered against it; it is
     * empty on the first tick.
     */
    public HashSet<BeaconEvent> scannedDevices = null;

    public final BleScanController scanner;

    public ScanIntervalSubscriber(BleScanController scanner) {
        this.scanner = scanner;
    }

    @Override
    public final void onError(Throwable throwable) {
        Logger4.FOREST.setTag("sxa");
        Logger4.FOREST.debug(throwable, "Interval subscriber onError");
    }

    @Override
    public final void onComplete() {
        lastSubscription.dispose();
        Logger4.FOREST.setTag("sxa");
        Logger4.FOREST.verbose("Interval subscriber onComplete");
    }

    public final void release() {
        if (lastSubscription != null) {
            lastSubscription.dispose();
        }
    }

    @Override
    public final void onNext(Object o) {
        if (lastSubscription != null) {
            lastSubscription.dispose();
            scannedDevices = lastSubscription.seenBeacons;
        } else {
            scannedDevices = new HashSet();
        }

        Logger4.FOREST.setTag("sxa");
        Logger4.FOREST.verbose("Start Scanning");
        Observable flow = scanner.stateHolder.getScope();
        Observable subscribeOnFlow = flow.subscribeOn(scanner.scheduler).observeOn(scanner.scheduler);

        Observable subscriber = subscribeOnFlow.doOnNext(new SessionStateConsumer(this)::accept);
        NotInSetPredicate notInSetPredicateNew = new NotInSetPredicate(scannedDevices);

        Observable subscriberNew = subscriber.filter(notInSetPredicateNew);
        BeaconScanObserver lastSubscriptionTemp = new BeaconScanObserver(
            scanner.logger,
            scanner.beaconEvents,
            scanner.scanResults,
            scanner.errors,
            scanner.appConfig
        );

        subscriberNew.subscribe(lastSubscriptionTemp);

        lastSubscription = lastSubscriptionTemp;

        // Read-increment-write on the shared preferences: a missing key counts as 0, so the first
        // tick stores 1.
        long scanCounter = scanner.preferences.getLong("scan_counter", 0) + 1;
        scanner.preferences.edit().putLong("scan_counter", scanCounter).apply();

        if (scanner.scanWindowEnd > 0) {
            DeviceClock clock = scanner.clock;
            clock.getClass();
            // Logs the counter only when fewer than 600000 ms (ten minutes) have passed since the
            // scan window ended.
            if (SystemClock.elapsedRealtime() - scanner.scanWindowEnd < 600000L) {
                scanner.logger.logWithCode(LogLevel.DEBUG, "ScanCount", String.valueOf(scanCounter), 0);
            }
        }

        if (scanner.scanWindowStart > 0) {
            DeviceClock clock = scanner.clock;
            clock.getClass();
            // Reports a gap when more than 60000 ms have passed since the previous tick started;
            // for example, 150000 ms is reported as 150 seconds.
            if (scanner.scanWindowStart + 60000L < SystemClock.elapsedRealtime()) {
                scanner.logger.logScanGap((SystemClock.elapsedRealtime() - scanner.scanWindowStart) / TimeUnit.SECONDS.toMillis(1));
            }
        }

        DeviceClock clock = scanner.clock;
        clock.getClass();
        // Updated last so that the gap check above compares against the previous tick, not this
        // one.
        scanner.scanWindowStart = SystemClock.elapsedRealtime();
    }
}
