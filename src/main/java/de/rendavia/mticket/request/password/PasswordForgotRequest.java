/*
 * Starts the forgot-password flow by POSTing a one-field JSON body holding the username to the
 * forgot-password URL of the active backend, without authentication. A static helper builds that
 * body inside the super call, because no instance member can be used before the base constructor
 * has run. The reply body is parsed with Gson into a PasswordForgotResponse.
 */
package de.rendavia.mticket.request.password;

import android.content.Context;

import com.google.gson.JsonObject;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.password.PasswordForgotResponse;
import de.rendavia.mticket.request.BaseHttpResponse;
import de.rendavia.mticket.request.TickeosRequest;

import java.net.HttpURLConnection;
import java.net.ProtocolException;

/**
 * @description Requests the forgot-password process.
 */
public class PasswordForgotRequest extends TickeosRequest<PasswordForgotResponse> {
    private static final String TAG = "PasswordForgotRequest";

    public PasswordForgotRequest(Context context, String username) {
        super(context,
                BackendManager.getActiveBackend().getCustomerForgotPasswordUrl(),
                makeJSONRequestFromUsername(username));
    }

    @Override
    protected void setRequestMethod(HttpURLConnection urlConnection) {
        try {
            urlConnection.setRequestMethod(RequestMethod.POST.key);
        } catch (ProtocolException e) {
            LogCat.e(TAG, e.getMessage());
        }
    }

    @Override
    protected boolean isAuthenticationRequired() {
        // Unlike the other requests here, this one is flagged as not needing authentication.
        return false;
    }

    @Override
    protected PasswordForgotResponse createResponseObject(BaseHttpResponse response) {
        return GsonUtils.getGson().fromJson(response.getBody(), PasswordForgotResponse.class);
    }

    /**
     * For username "user1" this returns {"username":"user1"}.
     */
    private static String makeJSONRequestFromUsername(String username) {
        JsonObject gson = new JsonObject();
        gson.addProperty("username", username);
        return gson.toString();
    }
}
