/*
 * Wraps a single HolderBinder and renders it as WaiterEB(...) in toString.
 */
package app.core;

public final class WaiterEb {
    public final HolderBinder waiter;

    public WaiterEb(HolderBinder waiter) {
        this.waiter = waiter;
    }

    @Override
    public final String toString() {
        return "WaiterEB(" + this.waiter + ")";
    }
}
