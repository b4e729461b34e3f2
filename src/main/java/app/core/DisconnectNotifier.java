/*
 * Runnable that disconnects the Play services API client held by a sign-out callback's connection,
 * passing a reason built from the client's class name.
 */
package app.core;

import com.google.android.gms.common.api.Api;

public final class DisconnectNotifier implements Runnable {

    public final SignOutCallback callback;

    public DisconnectNotifier(SignOutCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        Api.Client client = this.callback.connection.client;
        client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
    }
}
