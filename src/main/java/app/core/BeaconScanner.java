package app.core;

public final class BeaconScanner {
    public final android.content.Context context;

    public BeaconScanner(android.content.Context context) {
        this.context = context;
    }
}
