/*
 * Listener type that adds a single refresh() callback to EventListener3.
 */
package app.core;

public interface ContentCallbacks extends EventListener3 {
    void refresh();
}
