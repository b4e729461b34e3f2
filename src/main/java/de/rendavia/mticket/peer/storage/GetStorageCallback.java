package de.rendavia.mticket.peer.storage;

/**
 * Receives what was loaded from the customer storage.
 */
public interface GetStorageCallback<T> {

    void onLoaded(T result);
}
