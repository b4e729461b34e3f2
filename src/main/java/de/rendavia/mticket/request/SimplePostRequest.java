/*
 * Sends the given request data as a POST to a fixed URL and returns the raw response body as its
 * String result, without any authentication header. Whether redirects are followed is chosen per
 * instance.
 */
package de.rendavia.mticket.request;

import android.content.Context;

import de.rendavia.mticket.common.LogCat;

import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;

public class SimplePostRequest<T> extends TickeosRequest<String> {
    private static final String TAG = "SimplePostRequest";

    public SimplePostRequest(final Context context, final URL url, final String requestData, final String requestUuid, final boolean followRedirects) {
        super(context, url, requestData, requestUuid);
        // The connection already exists once the superclass constructor returns, so the redirect
        // setting has to come after the super call.
        mConnection.setInstanceFollowRedirects(followRedirects);
    }

    @Override
    protected void setRequestMethod(final HttpURLConnection connection) {
        try {
            connection.setRequestMethod(RequestMethod.POST.key);
        } catch (ProtocolException e) {
            // A ProtocolException is only logged, so construction and execution carry on.
            LogCat.e(TAG, e.getMessage());
        }
    }

    @Override
    protected String createResponseObject(final BaseHttpResponse response) {
        // The body is passed through unparsed.
        return response.getBody();
    }

    @Override
    protected void addAuthenticationHeader() {
        // do nothing
    }

    @Override
    protected boolean isAuthenticationRequired() {
        return false;
    }
}
