/*
 * Cancellable2 whose cancel runs the callback held by a ForwardingStore, which is the
 * SavedStateRemover passed to that store's constructor.
 */
package app.core;

public final class StoreClearer implements Cancellable2 {

    public final ForwardingStore store;

    public StoreClearer(ForwardingStore store) {

        this.store = store;
    }

    @Override
    public final void cancel() {

        ForwardingStore forwardingStore = this.store;

        // Each cancel call runs the callback again, because nothing here records an earlier call.
        forwardingStore.callback.invoke();
    }
}
