package de.rendavia.mticket.peer.storage;

import app.core.HttpResponseStatus;

/**
 * Told how many customer storage entries were deleted.
 */
public interface DeleteStorageCallback {

    void onDeleted(int deletedCount);

    void onError(HttpResponseStatus status);
}
