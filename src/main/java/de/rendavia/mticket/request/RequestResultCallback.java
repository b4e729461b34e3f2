/*
 * Callback that receives a result or a failed request's status.
 */
package de.rendavia.mticket.request;

import app.core.HttpResponseStatus;

public interface RequestResultCallback<T> {

    void onSuccess(T result);

    void onError(HttpResponseStatus httpResponseStatus);
}
