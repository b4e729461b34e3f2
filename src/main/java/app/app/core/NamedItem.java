/*
 * Immutable holder of an id, a name, centre coordinates and an origin, with equality and hashing
 * over all four fields.
 */
package app.core;

import java.util.Objects;

/**
 * A nearby transport station that can report its name: id, name, centre and the signal it was
 * found by.
 */
public class NamedItem {
    public final String id;
    public final String name;
    public final GeoCoordinates center;
    public final SignalOrigin origin;

    public NamedItem(String id, String name, GeoCoordinates center, SignalOrigin origin) {
        this.id = id;
        this.name = name;
        this.center = center;
        this.origin = origin;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Because the test uses instanceof, a subclass instance with the same four values also
        // counts as equal.
        if (!(other instanceof NamedItem)) return false;
        NamedItem that = (NamedItem) other;
        // origin is compared by identity. The other fields use Objects.equals, which treats two
        // nulls as equal.
        return Objects.equals(id, that.id) && Objects.equals(name, that.name) && Objects.equals(center, that.center) && origin == that.origin;
    }

    @Override
    public int hashCode() {
        // Objects.hash uses the same four fields as equals, so equal items produce equal hashes.
        return Objects.hash(id, name, center, origin);
    }

    @Override
    public String toString() {
        return "NamedItem(id=" + id + ", name=" + name + ", center=" + center + ", origin=" + origin + ")";
    }
}
