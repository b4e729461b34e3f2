/*
 * An empty final subclass of CloseableStore that adds no state.
 */
package app.core;

public final class DefaultViewModel extends CloseableStore {}
