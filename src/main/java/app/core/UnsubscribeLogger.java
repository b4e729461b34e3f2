/*
 * Action that logs a fixed debug message under a fixed tag.
 */
package app.core;

public final class UnsubscribeLogger implements Action2 {
	@Override
	public final void run() {
		Logger4.Forest logger = Logger4.FOREST;
		logger.setTag("k66");
		logger.debug("All listeners unsubscribed");
	}
}
