package de.rendavia.mticket.request.customer;

import app.core.CustomerData;
import app.core.HttpResponseStatus;

/**
 * Receives the customer's data or the status of the failed request.
 */
public interface CustomerDataRequestCallback {

    void onSuccess(CustomerData customerData);

    void onError(HttpResponseStatus status);
}
