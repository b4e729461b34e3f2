/*
 * An immutable longitude and latitude pair with value equality and hashing.
 */
package app.core;

public final class GeoPosition2 {

    public final double lon;
    public final double lat;

    public GeoPosition2(double lon, double lat) {
        this.lon = lon;
        this.lat = lat;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GeoPosition2)) {
            return false;
        }
        GeoPosition2 that = (GeoPosition2) other;
        // Double.compare, unlike ==, treats NaN as equal to itself and 0.0 as different from -0.0,
        // which stays consistent with Double.hashCode.
        if (Double.compare(this.lon, that.lon) != 0) {
            return false;
        }
        if (Double.compare(this.lat, that.lat) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Double.hashCode(this.lon);
        // The hash is 31 * hash(lon) + hash(lat).
        return Double.hashCode(this.lat) + (result * 31);
    }

    @Override
    public final String toString() {
        return "Position(lon=" + this.lon + ", lat=" + this.lat + ")";
    }
}
