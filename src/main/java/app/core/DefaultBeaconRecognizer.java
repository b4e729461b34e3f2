package app.core;

/**
 * A reading's beacon is its UUID, major and minor.
 */
public final class DefaultBeaconRecognizer implements BeaconRecognizer {
    @Override
    public final BeaconKey2 recognize(BeaconSignal signal) {
        return new BeaconKey2(signal.uuidLow, signal.uuidHigh, signal.dataMajor, signal.dataMinor);
    }
}
