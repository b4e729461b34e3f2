package de.rendavia.mticket;

/**
 * Told when the customer storage sync starts and when it has finished.
 */
public interface TickeosLibraryCustomerStorageSyncEventListener {

    void onCustomerStorageSyncStarted();

    void onCustomerStorageSyncFinished();
}
