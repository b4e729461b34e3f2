/*
 * Shared SENTINEL instance, plus an empty Marker interface and a single-method Listener.
 */
package app.core;

public abstract class SentinelHolder3
{
	public static final SentinelHolder3 SENTINEL = new SentinelHolder3() {};

	public interface Marker
	{
	}

	public interface Listener
	{
		void accept(Object obj);
	}
}
