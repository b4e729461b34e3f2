/*
 * An immutable location fix: a time, latitude and longitude as doubles, and a float accuracy, all
 * set once.
 */
package app.core;

public final class PositionSample {
    public final long time;
    public final double latitude;
    public final double longitude;
    public final float accuracy;

    public PositionSample(long time, double latitude, double longitude, float accuracy) {
        this.time = time;
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
    }
}
