/*
 * Wraps one long. Equality, hashing and text all come from static helpers that take the raw value.
 */
package app.core;

public final class PointerId
{
	public final long _value;

	public PointerId(final long value)
	{
		this._value = value;
	}

	public static final boolean valuesEqual(final long a, final long b)
	{
		return a == b;
	}

	public static String describe(final long this$_value)
	{
		// For example, a value of 5 gives "PointerId(value=5)".
		return "PointerId(value=" + this$_value + ")";
	}

	@Override
	public final boolean equals(final Object other)
	{
		return other instanceof PointerId && valuesEqual(_value, ((PointerId)other)._value);
	}

	@Override
	public final int hashCode()
	{
		return Long.hashCode(_value);
	}

	@Override
	public final String toString()
	{
		return describe(_value);
	}
}
