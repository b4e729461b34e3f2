package app.core;

/**
 * Records the time of every scan event, then forwards only payloads in which an iBeacon layout is
 * found.
 */
public final class SessionStateConsumer implements ValueConsumer {
    public final ScanIntervalSubscriber sessionState;

    public SessionStateConsumer(ScanIntervalSubscriber scanIntervalSubscriber) {
        this.sessionState = scanIntervalSubscriber;
    }

    @Override // app.core.ValueConsumer
    public final void accept(Object o) {
        BeaconEvent beaconEvent = (BeaconEvent) o;
        long elapsedRealtime = beaconEvent.elapsedRealtime;
        BleScanController bleScanController = this.sessionState.scanner;
        // This is set before the iBeacon check, so non-beacon events also refresh the last event
        // time.
        bleScanController.lastEventTime = elapsedRealtime;
        // A negative offset means no iBeacon layout was found, and the event is dropped.
        if (BeaconEvent.parser.findIBeaconOffset(BeaconEvent.companion, beaconEvent.payload) >= 0) {
            ScanEvent.IBeacon beacon = beaconEvent.toBeacon();
            bleScanController.eventListener.dispatch(beacon);
        }
    }
}
