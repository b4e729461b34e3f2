/*
 * Keeps a fragment host and forwards closeOwner to R() on that host's fragment manager.
 */
package app.core;

public final class CloseHandler {
    public final FragmentHost<?> holder;

    public CloseHandler(AppContext2.Holder holder2) {
        this.holder = holder2;
    }

    public final void closeOwner() {
        this.holder.fragmentManager.R();
    }
}
