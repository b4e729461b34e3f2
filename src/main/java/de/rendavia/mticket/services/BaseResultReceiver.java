package de.rendavia.mticket.services;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import app.core.HttpResponseStatus;

/**
 * Receives the results of the shop's background work on the handler's thread. A failed result
 * carries its status as JSON under "http_response_status", as the workers report it.
 */
public abstract class BaseResultReceiver extends ResultReceiver {

    public BaseResultReceiver(Handler handler) {
        super(handler);
    }

    protected HttpResponseStatus convertResultDataToHttpResponseStatus(Bundle resultData) {
        final String json = resultData.getString("http_response_status");
        return json != null ? HttpResponseStatus.fromJson(json) : new HttpResponseStatus(-1);
    }
}
