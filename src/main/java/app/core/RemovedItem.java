/*
 * Immutable holder of the removed item; toString wraps the item's own text as Removed[...].
 */
package app.core;

/**
 * A removed {@link Item}.
 */
public final class RemovedItem {

    public final Item item;

    public RemovedItem(Item item)
    {
        this.item = item;
    }

    @Override
    public String toString() {
        return "Removed[" + item + "]";
    }
}
