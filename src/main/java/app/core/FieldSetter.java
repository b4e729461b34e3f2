/*
 * Defers a write: run stores the captured value into the slot, on whatever thread runs it.
 */
package app.core;

public final class FieldSetter
    implements Runnable
{
    public final ValueHolderHost.Slot target;
    public final Object value;

    public FieldSetter(final ValueHolderHost.Slot target, final Object value) {
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        this.target.value = this.value;
    }
}
