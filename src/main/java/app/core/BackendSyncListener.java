package app.core;

/**
 * Told when the widgets' backend data needs a refresh or the products changed.
 */
public interface BackendSyncListener extends BackendListener {
    void onRefreshRequested();
    void onProductsChanged();
    void onError(Throwable error);

    @Override
    default void onBackendChanged() {
        onProductsChanged();
    }

    @Override
    default void onBackendChangeFailed(Throwable throwable) {
        onError(throwable);
    }
}
