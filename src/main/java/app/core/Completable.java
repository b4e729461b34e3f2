/*
 * Callback with one execute method and an empty nested Listener interface.
 */
package app.core;

public interface Completable {
    void execute();

    public interface Listener {
    }
}
