/*
 * Adds its fixed key to the registry's restoredKeys collection each time cancel is called.
 */
package app.core;

public final class AddToListAction implements Cancellable2 {
    public final SaveableRegistry registry;
    public final Object key;

    public AddToListAction(SaveableRegistry registry, Object key) {
        this.registry = registry;
        this.key = key;
    }

    @Override
    public final void cancel() {
        registry.restoredKeys.add(this.key);
    }
}
