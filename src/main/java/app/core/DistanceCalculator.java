package app.core;

public final class DistanceCalculator implements DistanceFunction {

    static {
        new DistanceCalculator();
    }

    @Override
    public final float distanceMeters(double lat1, double lng1, double lat2, double lng2) {
        double deltaLng = lng1 - lng2;
        // Equirectangular approximation: 111300 m per degree, longitude scaled by the cosine of the mean latitude.
        return (float) Math.hypot((Math.cos((lat1 + lat2) * 0.5d * 0.017453292519943295d) * 111300.0d) * deltaLng, (lat1 - lat2) * 111300.0d);
    }
}
