/*
 * Logs out by sending a POST with no body to the active backend's logout URL. It uses the
 * superclass constructor that takes only the context and URL. It requires authentication, produces
 * no response object and answers false to migrateFromUsernamePasswortToAuthorizationToken.
 */
package de.rendavia.mticket.request.logout;

import android.content.Context;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.request.BaseHttpResponse;
import de.rendavia.mticket.request.TickeosRequest;

import java.net.HttpURLConnection;
import java.net.ProtocolException;

/**
 * Request to log out at the backend.
 */
public class LogoutRequest extends TickeosRequest<Void> {
    private static final String TAG = "LogoutRequest";

    public LogoutRequest(Context context) {
        // This constructor passes no body, unlike the other POST requests.
        super(context, BackendManager.getActiveBackend().getLogoutUrl());
    }

    @Override
    protected void setRequestMethod(HttpURLConnection httpUrlConnection) {
        try {
            httpUrlConnection.setRequestMethod(RequestMethod.POST.key);
        } catch (final ProtocolException e) {
            // Only logged; the connection keeps its previous method if setting POST fails.
            LogCat.e(TAG, e.getMessage());
        }
    }

    @Override
    protected Void createResponseObject(BaseHttpResponse baseHttpResponse) {
        // Void result: the reply body is not parsed.
        return null;
    }

    @Override
    protected boolean isAuthenticationRequired() {
        return true;
    }

    @Override
    protected boolean migrateFromUsernamePasswortToAuthorizationToken(String username, String password) {
        // Returns false whatever username and password are passed in.
        return false;
    }

}
