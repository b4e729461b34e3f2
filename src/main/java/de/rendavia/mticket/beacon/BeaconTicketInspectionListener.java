package de.rendavia.mticket.beacon;

/**
 * Told by BeaconTicketInspection when a ticket inspection beacon is seen and when none is seen any
 * more.
 */
public interface BeaconTicketInspectionListener {

    void onTicketInspectionInProgress(BeaconScanResult beaconScanResult);

    void onTicketInspectionFinished();
}
