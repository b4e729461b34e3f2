/*
 * Captures a target and an index, so running it later calls select with that index.
 */
package app.core;

public final class BoundRunnable implements Runnable {
    public final int index;
    public final ItemTarget target;

    public BoundRunnable(ItemTarget target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final void run() {
        this.target.select(this.index);
    }
}
