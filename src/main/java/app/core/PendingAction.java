/*
 * Immutable bundle of a request, its listener state and a callback to run, all set at
 * construction.
 */
package app.core;

public final class PendingAction {
    public final OptionsHolder request;
    public final ListenerBase state;
    public final Runnable callback;

    public PendingAction(OptionsHolder optionsHolder, ListenerBase listenerBase, Runnable runnable) {
        this.request = optionsHolder;
        this.state = listenerBase;
        this.callback = runnable;
    }
}
