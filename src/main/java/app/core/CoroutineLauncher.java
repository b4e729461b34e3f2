/*
 * Starts a coroutine that handles a product and its purchase-result callback, in a scope built
 * from the dispatcher provider's ticket storage.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class CoroutineLauncher implements CoroutineLauncherInterface {
    public ServiceLocator2 dispatchers;
    public ProductMatcher listener;

    public final void launchWithDispatchers(TickeosLibraryProduct tickeosLibraryProduct, PurchaseResultCallback purchaseResultCallback) {
        ServiceLocator2 dispatcherProvider = this.dispatchers;
        // dispatchers must be set before this call. If it is null, an uninitialized-property
        // exception naming coDispatchers is thrown.
        if (dispatcherProvider != null) {
            // Returns at once. The product work runs later in the launched coroutine.
            kotlinx.coroutines.BuildersKt.launch(CoroutineScopeKt2.coroutineScopeOf(dispatcherProvider.getTicketStorage()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BaseProductSuspendLambda(this, tickeosLibraryProduct, purchaseResultCallback));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("coDispatchers");
            throw null;
        }
    }
}
