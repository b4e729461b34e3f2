package app.core;

/**
 * Tells which beacon a reading came from.
 */
public interface BeaconRecognizer {
    BeaconKey2 recognize(BeaconSignal signal);
}
