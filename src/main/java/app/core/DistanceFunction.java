package app.core;

/**
 * Distance in meters between two points given as latitude and longitude in degrees.
 */
public interface DistanceFunction {
    float distanceMeters(double lat1, double lng1, double lat2, double lng2);
}
