/*
 * Immutable station value made of an id, a name and coordinates, compared by all three fields with
 * null-tolerant equality.
 */
package app.core;

public final class Station {
    public final String id;
    public final String name;
    public final GeoCoordinates coordinates;

    public Station(String id, String name, GeoCoordinates coordinates) {
        this.id = id;
        this.name = name;
        this.coordinates = coordinates;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Station)) return false;
        Station that = (Station) other;
        // Objects.equals treats two nulls as equal, so stations with missing fields can still
        // match.
        return java.util.Objects.equals(this.id, that.id)
                && java.util.Objects.equals(this.name, that.name)
                && java.util.Objects.equals(this.coordinates, that.coordinates);
    }

    @Override
    public final int hashCode() {
        // Null fields hash as 0, so a station with every field null hashes to 0. The multiplier 31
        // chains the three fields in declaration order.
        int result = java.util.Objects.hashCode(this.id);
        result = 31 * result + java.util.Objects.hashCode(this.name);
        result = 31 * result + java.util.Objects.hashCode(this.coordinates);
        return result;
    }

    @Override
    public final String toString() {
        return "Station(id=" + this.id + ", name=" + this.name + ", coordinates=" + this.coordinates + ")";
    }
}
