package app.core;

/**
 * Starts the lookup of a library product's base product and reports it to the callback.
 */
public interface CoroutineLauncherInterface {
    void launchWithDispatchers(TickeosLibraryProduct tickeosLibraryProduct, PurchaseResultCallback purchaseResultCallback);
}
