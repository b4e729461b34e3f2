package app.core;

public final class Holder2 {
    public TrackingMarker marker;

    /**
     * The marker is not set here and starts as null.
     */
    public Holder2(SdkSettings config) {
    }
}
