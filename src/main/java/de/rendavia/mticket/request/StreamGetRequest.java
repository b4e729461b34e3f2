package de.rendavia.mticket.request;

import android.content.Context;

import app.core.HttpResponseStatus;

import de.rendavia.mticket.network.HttpHeaderList;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A GET request whose result is built straight from the response stream (e.g. an image) instead of
 * a text body. The subclass owns the stream and closes it.
 */
public abstract class StreamGetRequest<T> extends GetRequest<T> {

    private T mResult;

    public StreamGetRequest(final Context context, final URL url) {
        super(context, url);
    }

    protected abstract T createResponseObject(InputStream inputStream);

    @Override
    protected BaseHttpResponse receiveResponse(final HttpURLConnection connection) throws IOException {
        final HttpResponseStatus status = new HttpResponseStatus(connection);
        final HttpHeaderList headers = new HttpHeaderList(connection.getHeaderFields());
        if (status.getStatusCode() < HttpURLConnection.HTTP_BAD_REQUEST) {
            mResult = createResponseObject(connection.getInputStream());
        }
        connection.disconnect();
        return new BaseHttpResponse(status, headers, null);
    }

    /**
     * The basic-auth header is only added when credentials are stored for the URL's host.
     */
    @Override
    protected boolean isAuthenticationRequired() {
        return true;
    }

    @Override
    protected final T createResponseObject(final BaseHttpResponse response) {
        return mResult;
    }
}
