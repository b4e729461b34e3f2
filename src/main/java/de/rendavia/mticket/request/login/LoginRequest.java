/*
 * Logs in by POSTing the Gson-serialised LoginRequestBody to a URL and parsing the reply into a
 * LoginResponse. create() takes the login URL from the active backend, while the public
 * constructor accepts any URL. Both paths go through the constructor, so every login request
 * carries the device identifier header, and isAuthenticationRequired returns false.
 */
package de.rendavia.mticket.request.login;

import android.content.Context;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.login.LoginRequestBody;
import de.rendavia.mticket.model.login.LoginResponse;
import de.rendavia.mticket.request.BaseHttpResponse;
import de.rendavia.mticket.request.TickeosRequest;

import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;

/**
 * Request to log in at the backend.
 */
public class LoginRequest extends TickeosRequest<LoginResponse> {

    private static final String TAG = "LoginRequest";

    public LoginRequest(final Context context, final URL url, LoginRequestBody jsonBody) {
        // The body object is serialised right away; later changes to jsonBody do not reach the
        // request.
        super(context, url, GsonUtils.getGson().toJson(jsonBody));

        // Adding the header in the constructor means no caller can build a LoginRequest without
        // it.
        addDeviceIdentifierHeader();
    }

    public static LoginRequest create(final Context context, LoginRequestBody jsonBody) {
        final URL url = BackendManager.getActiveBackend().getLoginUrl();

        return new LoginRequest(context, url, jsonBody);
    }


    @Override
    protected void setRequestMethod(HttpURLConnection httpUrlConnection) {
        try {
            httpUrlConnection.setRequestMethod(RequestMethod.POST.key);
        } catch (final ProtocolException e) {
            LogCat.e(TAG, e.getMessage());
        }
    }

    @Override
    protected LoginResponse createResponseObject(BaseHttpResponse baseHttpResponse) {
        // A null or empty body gives null, and malformed JSON throws JsonSyntaxException, which is
        // not caught in this method.
        return GsonUtils.getGson().fromJson(baseHttpResponse.getBody(), LoginResponse.class);
    }

    /*
     * (non-Javadoc)
     * @see de.rendavia.mticket.request.TickeosRequest#isAuthenticationRequired()
     */
    @Override
    protected boolean isAuthenticationRequired() {
        // No authentication is asked for, since the credentials travel in the request body.
        return false;
    }
}
