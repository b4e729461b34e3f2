package app.core;

/**
 * The low half is masked so that sign extension cannot overwrite the high NaN when the two halves
 * are or-ed.
 */
public final class FloatConstants {
	public static final int ZERO = 0;
	// two NaN floats packed into one long
	public static final long NAN_BITS = (Float.floatToIntBits(Float.NaN) & 4294967295L) | ((long) Float.floatToIntBits(Float.NaN) << 32);
}
