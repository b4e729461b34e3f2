/*
 * Callback contract with a single method that takes no arguments and returns nothing. Callers
 * invoke it to signal an action.
 */
package app.core;

public interface ActionCallback {
	void onAction();
}
