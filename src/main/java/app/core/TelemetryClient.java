/*
 * Google Play services client for the client telemetry service. The base class connects with
 * service id 270 and with the action and descriptor returned here. createServiceInterface wraps
 * the bound binder in a proxy, and each service request carries the config's key as the api extra.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;

public final class TelemetryClient extends ScopedServiceClient {
    public final EmptyKey config;

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean requiresGooglePlayServices() {
        return true;
    }

    @Override
    public final IInterface createServiceInterface(IBinder service) {
        ClientTelemetryServiceProxy proxy;
        // A null binder gives no interface.
        if (service == null) {
            proxy = null;
        } else {
            // A binder in the same process may return its local implementation, which is used
            // directly when it is already the proxy type; any other binder is wrapped in a new
            // proxy.
            IInterface local = service.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
            proxy = local instanceof ClientTelemetryServiceProxy ? (ClientTelemetryServiceProxy) local
                    : new ClientTelemetryServiceProxy(service, "com.google.android.gms.common.internal.service.IClientTelemetryService");
        }
        return proxy;
    }

    @Override
    public final Feature[] getFeatures() {
        return TelemetryScopes.ALL;
    }

    @Override
    public final Bundle getServiceRequestExtraArgs() {
        EmptyKey key = this.config;
        // Throws NullPointerException here if config is null.
        key.getClass();
        Bundle bundle = new Bundle();
        String api = key.key;
        // The api extra is added only when a key is set; otherwise the bundle is sent empty.
        if (api != null) {
            bundle.putString("api", api);
        }

        return bundle;
    }

    public TelemetryClient(Context context, Looper looper, SyncRequest syncRequest, EmptyKey config, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        super(context, looper, 270, syncRequest, connectionCallbacks, connectionFailedListener);
        this.config = config;
    }
}
