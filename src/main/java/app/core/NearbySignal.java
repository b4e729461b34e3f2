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

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NearbySignal)) {
            return false;
        }
        NearbySignal other = (NearbySignal) obj;
        return java.util.Objects.equals(this.id, other.id) && java.util.Objects.equals(this.name, other.name) && java.util.Objects.equals(this.center, other.center) && this.origin == other.origin;
    }

    @Override
    public final int hashCode() {
        return java.util.Objects.hash(this.id, this.name, this.center, this.origin);
    }
}
