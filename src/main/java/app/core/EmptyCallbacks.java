/*
 * Subclass of Callbacks that adds and overrides nothing.
 */
package app.core;

public class EmptyCallbacks extends Callbacks {
}
