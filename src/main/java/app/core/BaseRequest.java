/*
 * Base for blocking HTTP calls over HttpURLConnection: the constructor opens the connection and
 * lets the subclass configure it, and executeWithName sends the body and gathers status, headers
 * and text into an ErrorPayload. The signing, checking and parsing hooks are overridable. Each
 * instance owns one connection, which is disconnected after the response is read or when an I/O
 * error occurs.
 */
package app.core;

import android.content.Context;

import de.rendavia.mticket.exception.AuthRequiredException;
import de.rendavia.mticket.exception.HttpResponseStatusException;
import de.rendavia.mticket.exception.InvalidSignatureException;
import de.rendavia.mticket.network.HttpHeaderList;
import de.rendavia.mticket.network.HttpUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * One HTTP request on its own connection. {@link #executeWithName(String)} runs the steps in this
 * order: auth headers and request signature (if signed), body, response, status check, response
 * signature check, and finally {@link #parseResponse(ErrorPayload)}.
 */
public abstract class BaseRequest<T> {

    public final Context context;
    public final URL url;
    /**
     * Opened in the constructor and used by every later step; receiveResponse disconnects it.
     */
    public HttpURLConnection connection;
    /**
     * Set by subclasses; it is only written for POST and PUT.
     */
    public String body;
    /**
     * The last response read, which stays here after executeWithName returns or throws in a check.
     */
    public ErrorPayload response;

    public BaseRequest(Context context, URL url) {
        this.context = context;
        this.url = url;
        try {
            connection = (HttpURLConnection) url.openConnection();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot open a connection to " + url, e);
        }
        // Set first, because the subclass constructors read the method to set the body.
        configureConnection(connection);
    }

    /**
     * Runs from the base constructor, before any subclass field initializers have run.
     */
    public abstract void configureConnection(HttpURLConnection connection);

    public abstract boolean isSigned();

    /**
     * Returns null by default, so a request whose result is not used needs no override.
     */
    public T parseResponse(ErrorPayload response) {
        return null;
    }

    public void addAuthHeaders() throws AuthRequiredException {
    }

    public void signRequest() {
    }

    public void verifySignature(ErrorPayload response) throws InvalidSignatureException {
    }

    /**
     * Any status from 400 on throws.
     */
    public void checkResponse(ErrorPayload response) throws HttpResponseStatusException {
        // Example: 399 passes; 400 or 503 throws, carrying the whole payload.
        if (response.status.getStatusCode() >= HttpURLConnection.HTTP_BAD_REQUEST) {
            throw new HttpResponseStatusException(response);
        }
    }

    /**
     * Reads status, headers and body (the error stream for statuses from 400 on) and disconnects.
     */
    public ErrorPayload receiveResponse(HttpURLConnection connection) throws IOException {
        ErrorPayload payload = new ErrorPayload();
        payload.status = new HttpResponseStatus(connection);
        payload.extras = new HeaderBundle();
        payload.extras.bundle = new HttpHeaderList(connection.getHeaderFields()).getAsBundle();
        // For error statuses getInputStream throws, so the error stream is used from 400 on.
        // getErrorStream can return null when there is no body, and message then stays null.
        InputStream inputStream = payload.status.getStatusCode() < HttpURLConnection.HTTP_BAD_REQUEST
                ? connection.getInputStream() : connection.getErrorStream();
        if (inputStream != null) {
            try {
                // Decoded as UTF-8 whatever charset the response declares.
                payload.message = new String(HttpUtils.convertInputStreamToByteArray(inputStream), StandardCharsets.UTF_8);
            } finally {
                inputStream.close();
            }
        }
        // Only reached on success; on an I/O error the catch in executeWithName disconnects
        // instead.
        connection.disconnect();
        return payload;
    }

    public T executeWithName(String name) throws HttpResponseStatusException, InvalidSignatureException, IOException, AuthRequiredException {
        Logger2.log(name, connection.getRequestMethod() + " " + url);
        if (isSigned()) {
            // May throw AuthRequiredException before anything has been sent.
            addAuthHeaders();
            signRequest();
        }
        try {
            // A body is only sent for POST or PUT; for other methods it is left out. setDoOutput
            // must come before getOutputStream.
            if (body != null && ("POST".equals(connection.getRequestMethod()) || "PUT".equals(connection.getRequestMethod()))) {
                connection.setDoOutput(true);
                // Closing the stream finishes the body before the response is requested.
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes());
                }
            }
            response = receiveResponse(connection);
        } catch (IOException e) {
            connection.disconnect();
            throw e;
        }
        // With the default checkResponse, an error status throws here, so that response is never
        // verified or parsed.
        checkResponse(response);
        verifySignature(response);
        return parseResponse(response);
    }
}
