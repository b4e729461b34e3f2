package de.rendavia.mticket;

/**
 * Told when the product sync has finished or failed (with the HTTP status code).
 */
public interface TickeosLibraryProductSyncEventListener {

    void onProductSyncFinished();

    void onProductSyncFailed(int statusCode);
}
