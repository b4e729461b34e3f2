/*
 * Routes connection failures for one API client back to the ApiManager. onConnectionFailed posts a
 * ServiceConnectTask to the manager's handler. handleSignInFailure looks up the client's
 * connection by its CacheKey, disconnects that client with a reason message and reports the
 * failure to the connection.
 */
package app.core;

import java.util.Set;

public final class SignInConnectionCallbacks implements BaseServiceClient.ConnectionReportCallbacks, SignInListener {
    public final ApiManager host;
    public final ServiceApi.Client client;
    public final CacheKey clientKey;
    public AccountAuthenticatorBase resultCallback = null;
    public Set pendingScopes = null;
    public boolean resolving = false;

    public SignInConnectionCallbacks(ApiManager host, ServiceApi.Client client, CacheKey clientKey) {
        this.host = host;
        this.client = client;
        this.clientKey = clientKey;
    }

    @Override
    public final void onConnectionFailed(IntentInfo result) {
        // Posting hands failure handling to the manager's handler instead of running it on the
        // calling thread.
        this.host.handler.post(new ServiceConnectTask(this, result));
    }

    public final void handleSignInFailure(IntentInfo result) {
        ClientConnection connection = (ClientConnection) this.host.clients.get(this.clientKey);
        // A key with no registered connection is ignored, so a late failure after removal has no
        // effect.
        if (connection != null) {
            Checks.checkHandlerThread(connection.manager.handler);
            ServiceApi.Client failedClient = connection.client;
            failedClient.disconnect("onSignInFailed for " + failedClient.getClass().getName() + " with " + result);
            connection.onFailure(result, null);
        }
    }
}
