package app.core;

/**
 * A station near the user and where it was detected from: a beacon or the location.
 */
public final class NearbySignal implements NamedItem {
    public final String id;
    public final String name;
    public final Coordinates center;
    public final SignalOrigin origin;

    public NearbySignal(String id, String name, Coordinates center, SignalOrigin origin) {
        this.id = id;
        this.name = name;
        this.center = center;
        this.origin = origin;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
