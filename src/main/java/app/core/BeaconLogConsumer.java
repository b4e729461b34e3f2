/*
 * Consumes a value in one of two modes fixed at construction: mode 0 only casts the value to a
 * list, and any other mode logs a station device.
 */
package app.core;

public final class BeaconLogConsumer implements ValueConsumer {
    private final int mode;

    public BeaconLogConsumer(int mode) {
        this.mode = mode;
    }

    @Override
    public final void accept(Object block) {
        switch (this.mode) {
            case 0:
                java.util.List onBeaconServiceConnect = (java.util.List) block;
                break;
            default:
                // Any mode other than 0 lands here, so the value must then be a StationFieldDevice
                // or the cast throws ClassCastException.
                StationFieldDevice device = (StationFieldDevice) block;
                Logger4.Forest forest = Logger4.FOREST;
                forest.setTag("k66");
                forest.debug("Beacon mapped to %s [%s]", new Object[]{device.stationName, device.macAddress});
                break;
        }
    }
}
