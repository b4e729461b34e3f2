package de.rendavia.mticket.request;

import android.content.Context;

import app.core.HttpResponseStatus;

import androidx.annotation.NonNull;

import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.crypto.SymmetricKeyDecryption;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.exception.AuthRequiredException;
import de.rendavia.mticket.exception.HttpResponseStatusException;
import de.rendavia.mticket.exception.InvalidSignatureException;
import app.core.ErrorReport;
import app.core.LogMessage;
import de.rendavia.mticket.network.HttpHeaderList;
import de.rendavia.mticket.network.HttpUtils;
import de.rendavia.mticket.peer.LogMessagePeer;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * This request type definition implements a request with a static request
 * payload whose response is encrypted. If the body of the response can't be
 * read or decrypted, the dynamic request from {@link #getDynamicRequest()}
 * is run instead as POST request.
 */
public abstract class StaticGetRequest<T> extends GetRequest<T> {
    private static final String TAG = "StaticGetRequest";

    public StaticGetRequest(final Context context, final URL url) {
        super(context, url);
    }

    @NonNull
    protected abstract String getLogRequestName();

    /**
     * Entries are saved to the database through LogMessagePeer rather than only written to LogCat.
     */
    private void logStaticRequestStatus(@NonNull final HttpResponseStatus httpResponseStatus) {
        final LogMessage message = new ErrorReport(ErrorReport.Level2.LEVEL_ERROR,
                "StatusCode " + httpResponseStatus.getStatusCode() + " for " + getLogRequestName() + " returned", getContext());
        message.setMessage("StatusCode " + httpResponseStatus.getStatusCode() +
                " (" + httpResponseStatus.getStatusCodeMsg() + ") for " + getLogRequestName() + " returned. url=" + mUrl);

        final LogMessagePeer messagePeer = new LogMessagePeer(DatabaseProvider.getInstance(getContext()));
        messagePeer.save(message);
    }

    private void logStaticRequestResponseError() {
        final LogMessage message = new ErrorReport(ErrorReport.Level2.LEVEL_ERROR,
                "Response from " + getLogRequestName() + " could not be decrypted", getContext());
        message.setMessage("Response from " + getLogRequestName() + " could not be decrypted. url=" + mUrl);

        final LogMessagePeer messagePeer = new LogMessagePeer(DatabaseProvider.getInstance(getContext()));
        messagePeer.save(message);
    }

    /**
     * Returns the request that is run when the response of the static request can't be used.
     */
    public abstract TickeosRequest<T> getDynamicRequest();

    /**
     * Runs the dynamic request as POST request and returns its response, or null if it failed.
     * This method is called within {@link #receiveResponse(java.net.HttpURLConnection)} after the
     * response of the first request is retrieved.
     */
    private BaseHttpResponse runDynamicRequest() {
        final TickeosRequest<T> dynamicRequest = getDynamicRequest();
        try {
            // force the second call as POST
            dynamicRequest.mConnection.setRequestMethod(TickeosRequest.RequestMethod.POST.key);
            dynamicRequest.executeWithName("DynamicRequest-" + dynamicRequest.getClass().getSimpleName());
        } catch (final AuthRequiredException | HttpResponseStatusException | InvalidSignatureException | IOException e) {
            LogCat.stackTrace(TAG, e);
            return null;
        }

        // This runs synchronously inside receiveResponse, so the static call blocks until the
        // dynamic response is read.
        return dynamicRequest.getResponse();
    }

    /**
     * Receives the static request. If no response could be read, a dynamic request will be performed within this method.
     */
    @Override
    protected BaseHttpResponse receiveResponse(final HttpURLConnection connection) throws IOException {
        final HttpResponseStatus responseStatus = new HttpResponseStatus(connection);
        final HttpHeaderList headerList = new HttpHeaderList(connection.getHeaderFields());
        BaseHttpResponse response = null;
        InputStream inputStream = null;

        try {
            // Error bodies (400 and above) are still decrypted. If they can be read, the error
            // status is returned as is, with no fallback.
            if (responseStatus.getStatusCode() < 400) {
                inputStream = connection.getInputStream();
            } else {
                inputStream = connection.getErrorStream();
                logStaticRequestStatus(responseStatus);
            }

            final byte[] responseBytes = HttpUtils.convertInputStreamToByteArray(inputStream);
            final byte[] unencryptedResponseBytes = SymmetricKeyDecryption.decrypt(responseBytes, SymmetricKeyDecryption.getAESKey());
            String unzippedResponse = null;

            // Any gunzip failure leaves unzippedResponse null, which triggers the dynamic fallback
            // below.
            try {
                unzippedResponse = SymmetricKeyDecryption.gunzip(unencryptedResponseBytes);
            } catch (final Exception e) {
                LogCat.stackTrace(TAG, e);
                logStaticRequestResponseError();
            }

            if (unzippedResponse != null) {
                response = new BaseHttpResponse(responseStatus, headerList, unzippedResponse);
            }
        } catch (final IOException e) {
            LogCat.stackTrace(TAG, e.getClass().getSimpleName() + " while reading input stream. " + e.getMessage(), e);
        } finally {
            // The stream is closed on every path, including read errors.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (final IOException e) {
                    LogCat.stackTrace(TAG, e);
                }
            }
        }

        // response is null only if reading, decrypting or unzipping failed.
        if (response == null) {
            // try to send the request again as POST request
            response = runDynamicRequest();
        }

        // The static connection is disconnected only after the fallback has finished.
        connection.disconnect();

        // The server time offset is only taken from a usable response. The method may still return
        // null.
        if (response != null) {
            saveServerTimeOffset(response);
        }

        return response;
    }
}
