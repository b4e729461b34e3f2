/*
 * Feeds sign-in state and access tokens to the CiBo layer through CiboController. getCredentials
 * pairs the session username with an access token from a TClientAuthRequest sent for the active
 * backend's client id, and isActive reports whether the session is authenticated. start only
 * stores the callback, and notifyAuthenticationChanged later calls its onFinished. If start has
 * not been called yet, a notification is silently dropped.
 */
package de.rendavia.mticket.xixo;

import android.content.Context;

import app.core.CiboController;
import app.core.CiboCredentials;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.exception.AuthRequiredException;
import de.rendavia.mticket.exception.HttpResponseStatusException;
import de.rendavia.mticket.exception.InvalidSignatureException;
import de.rendavia.mticket.model.tconnect.TClientAuthRequestBody;
import de.rendavia.mticket.model.tconnect.TClientAuthResponse;
import de.rendavia.mticket.request.BaseHttpRequest;
import de.rendavia.mticket.request.tconnect.TClientAuthRequest;
import de.rendavia.mticket.session.MobileShopSession;

import java.io.IOException;

class TickeosCiboAuthProvider implements CiboController {
    private static final String TAG = "TickeosCiboAuthProvider";
    private CiboController.Callback listener;
    private final Context context;

    TickeosCiboAuthProvider(Context context) {
        this.context = context;
    }

    @Override // app.core.CiboController
    public CiboCredentials getCredentials() {
        String usernameOrNull = MobileShopSession.getUsernameOrNull(this.context);
        Backend activeBackend = BackendManager.getActiveBackend();
        // The request body carries only the active backend's EosConnect client id, so switching
        // backends changes which client the token is issued for.
        BaseHttpRequest<TClientAuthResponse> tClientAuthRequest = new TClientAuthRequest(this.context, new TClientAuthRequestBody(activeBackend.getEosConnectClientId()));
        try {
            tClientAuthRequest.executeWithName("TickeosCiboAuthProvider-AuthRequest");
            // The raw response body is parsed with the shared Gson instance to pull out the access
            // token, and the username goes through as returned, which may be null.
            return new CiboCredentials(usernameOrNull, GsonUtils.getGson().fromJson(tClientAuthRequest.getResponse().getBody(), TClientAuthResponse.class).getAccessToken());
        } catch (HttpResponseStatusException | InvalidSignatureException | IOException | AuthRequiredException e) {
            // The four checked failures are rethrown unchecked because
            // CiboController.getCredentials declares none. Callers receive a RuntimeException
            // whose cause is the original exception.
            throw new RuntimeException(e);
        }
    }

    @Override // app.core.CiboController
    public boolean isActive() {
        return MobileShopSession.isAuthenticated(this.context);
    }

    public void notifyAuthenticationChanged() {
        // The field is copied to a local once, so the null check and the call use the same
        // reference even if start replaces it in between.
        CiboController.Callback listener = this.listener;
        if (listener != null) {
            listener.onFinished();
        }
    }

    @Override // app.core.CiboController
    public void start(CiboController.Callback listener) {
        // Replaces any earlier callback, so only the most recent one gets onFinished.
        this.listener = listener;
    }
}
