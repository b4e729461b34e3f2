package app.core;

public interface Listener {

	/**
	 * Single-method callback. Sentinel is an empty nested class with no members.
	 */
	void onEvent(w46 value);

	public static final class Sentinel {
	}
}
