/*
 * A SignedRequest sent over POST. On an error response it parses the payload's message text as
 * JSON into an ErrorContainer with the shared Gson instance.
 */
package app.core;

import android.content.Context;

import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;

public class LinkEntitlementRequest extends SignedRequest {
    public LinkEntitlementRequest(Context context, URL url, String serializedRequest) {
        super(context, url, serializedRequest);
    }

    @Override
    public final void configureConnection(HttpURLConnection connection) {
        try {
            // A ProtocolException here is only logged, so the connection continues with whatever
            // method it already had.
            connection.setRequestMethod("POST");
        } catch (ProtocolException e) {
            Logger2.log("LinkExternalEntitlmentRequest", e.getMessage());
        }
    }

    @Override
    public final Object parseResponse(ErrorPayload errPayload) {
        // Returns null when the message is null or empty JSON, as Gson does, and throws on
        // malformed JSON.
        return (ErrorContainer) JsonSupport.gson.fromJson(errPayload.message, ErrorContainer.class);
    }
}
