/*
 * Converts between geographic coordinates and flat x/y metre offsets around one reference point.
 * The latitude cosine is computed once in the constructor. toLocal and squaredDistance use the
 * same scaling, and toGeo reverses it.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

// Flat (equirectangular) approximation of coordinates around a reference point, in metres.
public final class LocalProjection {
    private static final double METERS_PER_DEG_LAT = 111300.0d;
    public final Coordinates reference;
    public final double cosLatitude;

    static {
        new Companion();
    }

    public LocalProjection(Coordinates geoCoordinates) {
        Intrinsics.checkNotNullParameter(geoCoordinates, "reference");
        this.reference = geoCoordinates;
        // Converts degrees to radians and takes the cosine; for example, a reference at latitude
        // 60 gives 0.5.
        this.cosLatitude = Math.cos(geoCoordinates.getLat() * 0.017453292519943295d);
    }

    public final Point3 toLocal(Coordinates geoCoordinates) {
        Intrinsics.checkNotNullParameter(geoCoordinates, "pos");
        // Metres per degree of longitude shrink with latitude; at a cosine of 0.5, one degree east
        // is 55650 m.
        double d = this.cosLatitude * METERS_PER_DEG_LAT;
        return new Point3((geoCoordinates.getLon() - this.reference.getLon()) * d, (geoCoordinates.getLat() - this.reference.getLat()) * METERS_PER_DEG_LAT);
    }

    public final double squaredDistance(Coordinates geoCoordinates) {
        Intrinsics.checkNotNullParameter(geoCoordinates, "pos");
        double d = this.cosLatitude * METERS_PER_DEG_LAT;
        double lon = (geoCoordinates.getLon() - this.reference.getLon()) * d;
        double lat = (geoCoordinates.getLat() - this.reference.getLat()) * METERS_PER_DEG_LAT;
        // Returned without taking a square root; for example, offsets of 3 m and 4 m give 25.
        return (lat * lat) + (lon * lon);
    }

    public final GeoCoordinates toGeo(Point3 point3) {
        return new GeoCoordinates(this.reference.getLat() + (point3.y / METERS_PER_DEG_LAT), this.reference.getLon() + ((point3.x / this.cosLatitude) / METERS_PER_DEG_LAT));
    }

    public static final class Companion {}
}
