/*
 * Holds the set of deep-link handlers it is built with, as given.
 */
package app.core;

public final class DeepLinkDispatcher {
    public final java.util.Set<Object> handlers;

    public DeepLinkDispatcher(java.util.Set<Object> handlers) {
        this.handlers = handlers;
    }
}
