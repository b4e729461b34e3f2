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
        // The response message is parsed as JSON into EntitlementFields. Parse failures are not
        // caught here.
        return (EntitlementFields) JsonSupport.gson.parse(EntitlementFields.class, response.message);
    }

    @Override
    public final void configureConnection(HttpURLConnection connection) {
        try {
            connection.setRequestMethod("POST");
        } catch (ProtocolException e) {
            AppLog.log("ExternalEntitlementFieldsRequest", e.getMessage());
        }
    }
}
