package app.core;

public final class SunTimeCalculator {
    public static SunTimeCalculator instance;
    public long sunset;
    public long sunrise;
    public int state;

    /**
     * Computes sunrise and sunset around the given time at the given position.
     * The state is 0 while the sun is up and 1 otherwise; without a sunrise or
     * sunset on that day both times are -1.
     */
    public final void computeSunEvents(double latitude, double longitude, long timeInMillis) {
        // days since the J2000.0 epoch (2000-01-01 12:00 UTC)
        float daysSinceJ2000 = (timeInMillis - 946728000000L) / 8.64E07F;
        float meanAnomaly = 0.01720197F * daysSinceJ2000 + 6.24006F;
        double anomaly = meanAnomaly;
        double trueAnomaly1 = Math.sin(anomaly) * 0.03341960161924362 + anomaly;
        double trueAnomaly2 = Math.sin(2.0F * meanAnomaly) * 0.00034906598739326 + trueAnomaly1;
        double solarLongitude = Math.sin(meanAnomaly * 3.0F) * 5.236000106378924e-06 + trueAnomaly2 + 1.796593063 + 3.141592653589793;
        // Longitude as a fraction of a day, with west positive. For example, 9° east gives -0.025.
        double arcLongitude = -longitude / 360.0;
        // Rounding to a whole day keeps the computed noon on the day of timeInMillis.
        double noon = Math.round(daysSinceJ2000 - 0.0009F - arcLongitude) + 0.0009F + arcLongitude;
        double noonWithAnomaly = Math.sin(anomaly) * 0.0053 + noon;
        double solarTransit = Math.sin(2.0 * solarLongitude) * -0.0069 + noonWithAnomaly;
        double sinLongitude = Math.sin(solarLongitude);
        double declination = Math.asin(Math.sin(0.4092797040939331) * sinLongitude);
        // Degrees to radians.
        double latitudeRadians = 0.01745329238474369 * latitude;
        double sinRefraction = Math.sin(-0.10471975803375244);
        double sinLatitude = Math.sin(latitudeRadians);
        double numerator = sinRefraction - Math.sin(declination) * sinLatitude;
        double cosLatitude = Math.cos(latitudeRadians);
        double cosHourAngle = numerator / (Math.cos(declination) * cosLatitude);
        // the sun does not rise on this day
        if (cosHourAngle >= 1.0) {
            state = 1;
            sunset = -1L;
            sunrise = -1L;
            return;
        }
        // the sun does not set on this day
        if (cosHourAngle <= -1.0) {
            state = 0;
            sunset = -1L;
            sunrise = -1L;
            return;
        }
        // Dividing by 2π turns the hour angle into a fraction of a day. For example, an acos of π
        // gives 0.5.
        double hourAngle = (float) (Math.acos(cosHourAngle) / 6.283185307179586);
        // Days since the epoch are converted back to milliseconds.
        sunset = Math.round((solarTransit + hourAngle) * 8.64E07) + 946728000000L;
        // State is 0 only when timeInMillis lies strictly between sunrise and sunset.
        if ((sunrise = Math.round((solarTransit - hourAngle) * 8.64E07) + 946728000000L) < timeInMillis && sunset > timeInMillis) {
            state = 0;
        } else {
            state = 1;
        }
    }
}
