package de.rendavia.mticket.request;

import android.content.Context;
import android.os.SystemClock;

import app.core.HttpResponseStatus;

import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.common.ServiceUtils;
import de.rendavia.mticket.exception.AuthRequiredException;
import de.rendavia.mticket.exception.HttpResponseStatusException;
import de.rendavia.mticket.exception.InvalidSignatureException;
import de.rendavia.mticket.network.HttpHeaderList;
import de.rendavia.mticket.network.HttpUtils;
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.sharedprefs.SharedPrefs;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * One HTTP request on its own connection. {@link #executeWithName(String)} runs the steps in this
 * order: authentication header (if required), request signature, body, response, status check,
 * response signature check, and finally {@link #createResponseObject(BaseHttpResponse)}.
 */
public abstract class BaseHttpRequest<T> {
    private static final String TAG = "BaseHttpRequest";

    private final Context mContext;
    protected final URL mUrl;
    protected HttpURLConnection mConnection;
    protected String mRequestBody;
    private BaseHttpResponse mResponse;

    protected BaseHttpRequest(final Context context, final URL url) {
        mContext = context;
        mUrl = url;
        try {
            mConnection = (HttpURLConnection) url.openConnection();
        } catch (final IOException e) {
            throw new IllegalStateException("Cannot open a connection to " + url, e);
        }
        // The method is set first, because the subclass constructors read it to set the body.
        setRequestMethod(mConnection);
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * The response of the last execution, or null if none was received.
     */
    public BaseHttpResponse getResponse() {
        return mResponse;
    }

    protected abstract void setRequestMethod(HttpURLConnection connection);

    protected abstract T createResponseObject(BaseHttpResponse response);

    protected abstract boolean isAuthenticationRequired();

    protected void addAuthenticationHeader() throws AuthRequiredException {
    }

    protected void addRequestSignature() {
    }

    protected void checkResponseSignature(final BaseHttpResponse response) throws InvalidSignatureException {
    }

    /**
     * Any status from 400 on throws.
     */
    protected void handleResponseStatus(final BaseHttpResponse response) throws HttpResponseStatusException {
        if (response.getHttpResponseStatus().getStatusCode() >= HttpURLConnection.HTTP_BAD_REQUEST) {
            throw new HttpResponseStatusException(response);
        }
    }

    /**
     * Reads status, headers and body (the error stream for statuses from 400 on) and disconnects.
     */
    protected BaseHttpResponse receiveResponse(final HttpURLConnection connection) throws IOException {
        final HttpResponseStatus status = new HttpResponseStatus(connection);
        final HttpHeaderList headers = new HttpHeaderList(connection.getHeaderFields());
        // an answer without content (a 404 the shop accepts) has an empty body, which its signature covers
        String body = "";
        final InputStream inputStream = status.getStatusCode() < HttpURLConnection.HTTP_BAD_REQUEST
                ? connection.getInputStream() : connection.getErrorStream();
        if (inputStream != null) {
            try {
                body = new String(HttpUtils.convertInputStreamToByteArray(inputStream), StandardCharsets.UTF_8);
            } finally {
                inputStream.close();
            }
        }
        connection.disconnect();
        final BaseHttpResponse response = new BaseHttpResponse(status, headers, body);
        saveServerTimeOffset(response);
        return response;
    }

    /**
     * Takes the server time from the X-Eos-Date header, else from Date.
     */
    protected void saveServerTimeOffset(final BaseHttpResponse response) {
        String date = response.getHeaderByName("X-Eos-Date");
        if (date == null) {
            date = response.getHeaderByName("Date");
        }
        if (date == null) {
            return;
        }
        final SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            ServiceUtils.updateServerTime(mContext, format.parse(date).getTime(), SystemClock.elapsedRealtime());
        } catch (final ParseException e) {
            LogCat.e(TAG, "Unreadable server date " + date);
        }
    }

    public T executeWithName(final String name) throws HttpResponseStatusException, InvalidSignatureException, IOException, AuthRequiredException {
        LogCat.v(TAG, name + ": " + mConnection.getRequestMethod() + " " + mUrl);
        if (isAuthenticationRequired()) {
            addAuthenticationHeader();
        }
        addRequestSignature();
        try {
            if (mRequestBody != null && ("POST".equals(mConnection.getRequestMethod()) || "PUT".equals(mConnection.getRequestMethod()))) {
                mConnection.setDoOutput(true);
                try (OutputStream out = mConnection.getOutputStream()) {
                    out.write(mRequestBody.getBytes());
                }
            }
            mResponse = receiveResponse(mConnection);
        } catch (IOException e) {
            mConnection.disconnect();
            throw e;
        }
        if (mResponse != null) {
            handleResponseStatus(mResponse);
            checkResponseSignature(mResponse);
        }
        return createResponseObject(mResponse);
    }

    /**
     * Like {@link #executeWithName(String)}, but a failure is logged and gives null.
     */
    public T execute() {
        try {
            return executeWithName(getClass().getSimpleName());
        } catch (final HttpResponseStatusException | InvalidSignatureException | IOException | AuthRequiredException e) {
            LogCat.stackTrace(TAG, e);
            return null;
        }
    }

    /**
     * The language stored for the customer, "en" when none is stored.
     */
    public static String getAppLanguage(final Context context) {
        return SharedPrefs.readString(context, MobileShopPrefKey.CUSTOMER_LANGUAGE, "en");
    }
}
