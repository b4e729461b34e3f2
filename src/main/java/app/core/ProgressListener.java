/*
 * Extends ValueType.Lifecycle with a way to attach a ProgressObserver and a reset call.
 */
package app.core;

public interface ProgressListener extends ValueType.Lifecycle {

	void attachListener(ProgressObserver listener);
	void reset();
}
