package app.core;

/**
 * Active state that can be queried and reset. Listeners are told of each change.
 */
public interface ToggleController {

	/**
	 * Listener notified whenever the active state changes.
	 */
	interface ToggleListener {

		/**
		 * Called whenever the active state changes.
		 */
		void onChanged(boolean enabled);

	}

	boolean isActive();

	void reset();
}
