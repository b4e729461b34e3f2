package app.core;

public final class DistanceCalculator implements DistanceFunction {

    static {
        new DistanceCalculator();
    }

    @Override
    public final float distanceMeters(double d, double d2, double d3, double d4) {
        double d5 = d2 - d4;
        // Equirectangular approximation: 111300 m per degree, longitude scaled by the cosine of the mean latitude.
        return (float) Math.hypot((Math.cos((d + d3) * 0.5d * 0.017453292519943295d) * 111300.0d) * d5, (d - d3) * 111300.0d);
    }
}
