package app.core;

/**
 * Haversine formula distance calculation.
 */
public final class HaversineDistance implements DistanceFunction
{
	public static final HaversineDistance INSTANCE = new HaversineDistance();

	/**
	 * @param lat1
	 * latitude of the first point
	 * @param lng1
	 * longitude of the first point
	 * @param lat2
	 * latitude of the second point
	 * @param lng2
	 * longitude of the second point
	 * @return the distance between two points in meters.
	 */
	@Override
	public final float distanceMeters(final double lat1, final double lng1, final double lat2, final double lng2)
	{
		final double lat1InRad = lat1 * 0.017453292519943295;
		final double lat2InRad = lat2 * 0.017453292519943295;
		final double sinLatHalf = Math.sin((lat2InRad - lat1InRad) * 0.5);
		final double cosProduct = Math.cos(lat2InRad) * Math.cos(lat1InRad);
		final double sinLngHalf = Math.sin((lng2 * 0.017453292519943295 - lng1 * 0.017453292519943295) * 0.5);

		double a = sinLngHalf * sinLngHalf * cosProduct + sinLatHalf * sinLatHalf;

		// rounding may push a slightly above 1.0
		if (a > 1.0) {
			a = 1.0;
		}

		return (float) (Math.asin(Math.sqrt(a)) * 1.274202E07);
	}
}
