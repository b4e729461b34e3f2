/*
 * Consumes a BLE scan stream: every event is recorded in seenBeacons and then forwarded either as
 * an iBeacon to iBeaconSink or, trimmed to at most 31 payload bytes, to beaconSink. Errors are
 * logged and reported through analytics, and only BleScanException instances also reach
 * scanErrorSink; completion is only logged.
 */
package app.core;

import de.rendavia.xixo.sdk.internal.xixo.sensor.ble.BleScanException;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.Arrays;
import java.util.HashSet;

class BeaconScanObserver extends DisposableObserver<Object> {

    public final EventLogger analytics;
    public final AppConfig featureFlags;
    public final ValueSink<IBeaconEvent> iBeaconSink;
    public final ValueSink<BeaconEvent> beaconSink;
    public final ValueSink<BleScanException> scanErrorSink;
    /**
     * Deduplicates by BeaconEvent equality and is never cleared by this class.
     */
    public final HashSet<BeaconEvent> seenBeacons = new HashSet<>();

    public BeaconScanObserver(EventLogger analytics,
                       ValueSink<BeaconEvent> beaconSink,
                       ValueSink<IBeaconEvent> iBeaconSink,
                       ValueSink<BleScanException> scanErrorSink,
                       AppConfig featureFlags) {
        this.analytics = analytics;
        this.beaconSink = beaconSink;
        this.iBeaconSink = iBeaconSink;
        this.scanErrorSink = scanErrorSink;
        this.featureFlags = featureFlags;
    }

    @Override
    public final void onError(Throwable e) {
        Logger4.FOREST.error("Scanning Error: %s", e.getMessage());
        analytics.logWithCode(LogLevel.WARNING, "ScanError", e.getMessage(), 0);
        if (e instanceof BleScanException) {
            scanErrorSink.accept((BleScanException) e);
        }
    }

    @Override
    public final void onComplete() {
        Logger4.FOREST.verbose("onComplete");
    }

    @Override
    public final void onNext(Object o) {
        // The stream is typed Object, so an item that is not a BeaconEvent throws
        // ClassCastException here.
        BeaconEvent event = (BeaconEvent) o;
        seenBeacons.add(event);
        // The iBeacon path needs ignoreIBeacons off and a non-negative offset from
        // findIBeaconOffset; with the flag on, every event takes the generic path.
        if (!featureFlags.get(BeOutConfig2.ignoreIBeacons)
                && BeaconEvent.BeaconParser.INSTANCE.findIBeaconOffset(event.getPayload()) >= 0) {
            IBeaconEvent beacon = event.toBeacon();
            iBeaconSink.accept(beacon);
            Logger4.FOREST.verbose("iBeacon event: %s", beacon);
        } else {
            BeaconEvent beaconOutMessage = event;
            // For a 40-byte payload only the first 31 bytes are kept, and all other fields are
            // copied unchanged.
            if (event.getPayload().length > 31) {
                byte[] workaround = Arrays.copyOf(event.getPayload(), 31);
                // payloads longer than 31 bytes are truncated before being forwarded
                beaconOutMessage = new BeaconEvent(workaround,
                        event.getRssi(),
                        event.getElapsedRealtime(),
                        event.getTimestamp(),
                        event.getCounter(),
                        event.isRemoved(),
                        event.getName());
            }
            beaconSink.accept(beaconOutMessage);
            // Logs the original event, so a truncated payload still appears in full in the log.
            Logger4.FOREST.verbose("xixo beacon event: %s", event);
        }
    }
}
