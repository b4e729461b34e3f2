/*
 * Signed request that posts to the given URL and parses the response message JSON into
 * EntitlementFields with the shared Gson instance.
 */
package app.core;

import android.content.Context;

import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;

public class EntitlementFieldsRequest extends SignedRequest {
    public EntitlementFieldsRequest(Context context, URL url) {
        super(context, url);
    }

    @Override
    public final Object parseResponse(ErrorPayload response) {
        return (EntitlementFields) JsonSupport.gson.fromJson(response.message, EntitlementFields.class);
    }

    @Override
    public final void configureConnection(HttpURLConnection connection) {
        try {
            connection.setRequestMethod("POST");
        } catch (ProtocolException e) {
            Logger2.log("ExternalEntitlementFieldsRequest", e.getMessage());
        }
    }
}
