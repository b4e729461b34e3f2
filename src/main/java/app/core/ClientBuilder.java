/*
 * Builds the client for an API entry: each buildClient call returns a new ClientImpl from the
 * given context, looper, settings and callbacks, with a fixed integer argument, and the options
 * object is not used.
 */
package app.core;

import android.content.Context;
import android.os.Looper;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.internal.ClientSettings;

public final class ClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener onConnectionFailedListener) {
        return new ClientImpl(context, looper, 23, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}
