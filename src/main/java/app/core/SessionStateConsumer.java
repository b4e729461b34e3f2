/*
 * Handles each BeaconEvent by storing its elapsed realtime as the scanner's scanWindowEnd. It
 * passes the event on to scanEvents as an IBeaconEvent only when findIBeaconOffset returns a
 * non-negative offset for the payload.
 */
package app.core;

public final class SessionStateConsumer implements ValueConsumer {
    public final ScanIntervalSubscriber sessionState;

    public SessionStateConsumer(ScanIntervalSubscriber scanIntervalSubscriber) {
        this.sessionState = scanIntervalSubscriber;
    }

    @Override // app.core.ValueConsumer
    public final void accept(Object o) {
        BeaconEvent beaconEvent = (BeaconEvent) o;
        long elapsedRealtime = beaconEvent.getElapsedRealtime();
        BleScanController bleScanController = this.sessionState.scanner;
        // Set for every event, including the ones that are not passed on below.
        bleScanController.scanWindowEnd = elapsedRealtime;
        if (BeaconEvent.BeaconParser.INSTANCE.findIBeaconOffset(beaconEvent.getPayload()) >= 0) {
            IBeaconEvent beacon = beaconEvent.toBeacon();
            bleScanController.scanEvents.accept(beacon);
        }
    }
}
