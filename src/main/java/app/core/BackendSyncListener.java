package app.core;

/**
 * Told when the widgets' backend data needs a refresh or the products changed.
 */
public interface BackendSyncListener {
    void onRefreshRequested();
    void onProductsChanged();
    void onError(Throwable error);
}
