/*
 * Runnable that applies a connection result to a client registered with the host. If no client
 * entry exists for the key, it does nothing. On success it sets resolving and connects: with the
 * stored sign-in result and pending scopes when sign-in is required, otherwise with no account and
 * the default scopes. A SecurityException during that second connect disconnects the client and
 * reports a failure built from code 10; a result that isn't a success is passed straight to
 * handleFailure.
 */
package app.core;

public final class ServiceConnectTask implements Runnable {
    public final IntentInfo request;
    public final SignInConnectionCallbacks connection;

    public ServiceConnectTask(SignInConnectionCallbacks connectionCallbacks, IntentInfo req) {
        this.connection = connectionCallbacks;
        this.request = req;
    }

    @Override
    public final void run() {
        AuthorizationHolder clientInfo;
        SignInConnectionCallbacks connectionCallbacks = this.connection;
        clientInfo = (AuthorizationHolder) connectionCallbacks.host.clients.get(connectionCallbacks.clientKey);
        if (clientInfo == null) {
            return;
        }
        IntentInfo req = this.request;
        if (req.isSuccess()) {
            connectionCallbacks.resolving = true;
            ValueType.Lifecycle client = connectionCallbacks.client;
            if (client.requiresSignIn()) {
                if (!connectionCallbacks.resolving) {
                    return;
                }
                AccountAuthenticatorBase i = connectionCallbacks.result;
                // Without a stored sign-in result, the task ends without connecting or reporting
                // anything.
                if (i != null) {
                    client.connect(i, connectionCallbacks.pendingScopes);
                }
            } else {
                try {
                    client.connect(null, client.getDefaultScopes());
                } catch (SecurityException unused) {
                    client.disconnect("Failed to get service from broker.");
                    clientInfo.handleFailure(new IntentInfo(10), null);
                }
            }
        } else {
            clientInfo.handleFailure(req, null);
        }
    }
}
