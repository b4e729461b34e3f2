package de.rendavia.mticket.request;

import app.core.ErrorPayload;
import app.core.HeaderBundle;
import app.core.HttpResponseStatus;

import de.rendavia.mticket.network.HttpHeaderList;

/**
 * A received HTTP response: status, headers and body text. It is an {@link ErrorPayload}, so it
 * can be handed to {@link de.rendavia.mticket.exception.HttpResponseStatusException}.
 */
public class BaseHttpResponse extends ErrorPayload {

    public BaseHttpResponse(HttpResponseStatus httpResponseStatus, HttpHeaderList headers, String body) {
        status = httpResponseStatus;
        if (headers != null) {
            extras = new HeaderBundle();
            extras.bundle = headers.getAsBundle();
        }
        message = body;
    }

    /**
     * A response for a request that failed before a usable answer arrived; the status code tells
     * the kind of failure, see {@link ErrorPayload#ErrorPayload(Throwable)}.
     */
    public BaseHttpResponse(Throwable failure) {
        super(failure);
    }

    public HttpResponseStatus getHttpResponseStatus() {
        return status;
    }

    public String getBody() {
        return message;
    }

    /**
     * Returns null when the header is absent. Header names are matched ignoring case, as HTTP
     * defines them: a server or proxy may send "x-api-signature" for X-Api-Signature.
     */
    public String getHeaderByName(String name) {
        if (extras != null) {
            for (String key : extras.bundle.keySet()) {
                if (name.equalsIgnoreCase(key)) {
                    return extras.bundle.getString(key);
                }
            }
        }
        return null;
    }
}
