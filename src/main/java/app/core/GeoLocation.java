/*
 * Immutable value holding one location fix, with every field public and final.
 */
package app.core;

/**
 * One location fix: time, position, and the accuracy, altitude, speed and provider where known.
 */
public final class GeoLocation {
    public final long time;
    public final double latitude;
    public final double longitude;
    /**
     * Boxed, so it can be null; the same holds for altitude and speed.
     */
    public final Float accuracy;
    public final Double altitude;
    public final Float speed;
    public final String provider;
    public final boolean mocked;

    /**
     * Stores each argument as given, with no checks or conversions.
     */
    public GeoLocation(long time, double latitude, double longitude, Float accuracy, Double altitude, Float speed, String provider, boolean mocked) {
        this.time = time;
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.altitude = altitude;
        this.speed = speed;
        this.provider = provider;
        this.mocked = mocked;
    }
}
