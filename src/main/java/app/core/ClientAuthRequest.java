/*
 * Posts {"client_id": id} as JSON to connect/create_access_token of the current backend and reads
 * the answer as an AuthResponse.
 */
package app.core;

import android.content.Context;

import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.util.Collections;

public class ClientAuthRequest extends SignedRequest<AuthResponse> {
    public ClientAuthRequest(Context context, String connectClientId) {
        super(context, BackendRegistry.getCurrentBackend().buildUrl("connect/create_access_token"),
                JsonSupport.gson.toJson(Collections.singletonMap("client_id", connectClientId)));
    }

    @Override
    public final void configureConnection(HttpURLConnection connection) {
        try {
            connection.setRequestMethod("POST");
        } catch (ProtocolException e) {
            Logger2.log("ClientAuthRequest", e.getMessage());
        }
    }

    @Override
    public final AuthResponse parseResponse(ErrorPayload response) {
        // Gson parses the body text in response.message, and any field missing from it stays null.
        return JsonSupport.gson.fromJson(response.message, AuthResponse.class);
    }
}
