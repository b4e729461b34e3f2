package de.rendavia.mticket.peer.storage;

import app.core.HttpResponseStatus;

/**
 * Told whether a customer storage save went through or which items were rejected, with the HTTP
 * status (null for a local rejection) and a message.
 */
public interface SaveStorageCallback<T> {

    void onSaved();

    void onRejected(T rejected, HttpResponseStatus status, String message);
}
