package app.core;

/**
 * Converts between a long value and a pair of float values.
 */
public interface TimeScale {
	/**
	 * fromRatios maps two floats to a long; toScale and toRatio map back.
	 */
	public long fromRatios(float afrom, float ato);
	public float toScale(long t);
	public float toRatio(long t);
}
