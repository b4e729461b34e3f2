package de.rendavia.mticket.peer.storage;

/**
 * Told how many customer storage entries were deleted.
 */
public interface DeleteStorageCallback {

    void onDeleted(int deletedCount);
}
