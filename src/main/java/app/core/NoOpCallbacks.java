/*
 * Implements Callbacks without adding or overriding anything, so only the interface's own defaults
 * apply.
 */
package app.core;

public final class NoOpCallbacks implements Callbacks {
}
