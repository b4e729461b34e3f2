/*
 * Client for the Play services location manager binder service. It names the service descriptor
 * and start action, turns a connected IBinder into a LocationManagerService, and reports the API
 * features it uses. Three callback maps are created empty and cleared on disconnect.
 * isFeatureAvailable checks a requested feature against the list from getAvailableFeatures.
 */
package app.core;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;

public final class LocationServiceClient extends ScopedServiceClient {
    /**
     * Each map is guarded by its own monitor; disconnect locks them one at a time and never holds
     * two at once.
     */
    public final CallbackMap locationCallbacks;
    public final CallbackMap pendingListeners;
    public final CallbackMap serviceCallbacks;

    public LocationServiceClient(Context context, Looper looper, SyncRequest clientSettings, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        super(context, looper, 23, clientSettings, connectionCallbacks, connectionFailedListener);
        this.locationCallbacks = new CallbackMap<>();
        this.pendingListeners = new CallbackMap<>();
        this.serviceCallbacks = new CallbackMap<>();
    }

    @Override
    public final void disconnect() {
        System.currentTimeMillis();
        synchronized(this.locationCallbacks) {
            this.locationCallbacks.clear();
        }

        synchronized(this.pendingListeners) {
            this.pendingListeners.clear();
        }

        synchronized(this.serviceCallbacks) {
            this.serviceCallbacks.clear();
        }
    }

    @Override
    public final String getServiceDescriptor() {
        // This literal is identical to the one passed to queryLocalInterface in
        // createServiceInterface, and the two must stay equal.
        return "com.google.android.gms.location.internal.IGoogleLocationManagerService";
    }

    @Override
    public final IInterface createServiceInterface(IBinder service) {
        LocationManagerService result;
        // A null binder yields null rather than a proxy.
        if (service == null) {
            result = null;
        } else {
            // When the binder lives in this process and exposes a LocationManagerService, that
            // object is used directly; otherwise calls go through a LocationManagerProxy over the
            // binder.
            IInterface localInterface = service.queryLocalInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");
            if (localInterface instanceof LocationManagerService) {
                result = (LocationManagerService)localInterface;
            } else {
                result = new LocationManagerProxy(service);
            }
        }

        return result;
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.location.internal.GoogleLocationManagerService.START";
    }

    @Override
    public final int getMinApkVersion() {
        return 11717000;
    }

    @Override
    public final NamedVersion[] getApiFeatures() {
        return LocationFeatures.FEATURES;
    }

    /**
     * Finds the first available feature with the same name and accepts it only if its version is
     * at least the requested one. Example: asking for version 2 succeeds against version 3 and
     * fails against version 1. It also fails when the name is absent or the available list is
     * null.
     */
    public final boolean isFeatureAvailable(NamedVersion feature) {
        NamedVersion[] availableFeatures = getAvailableFeatures();
        if (availableFeatures == null) {
            return false;
        } else {
            int count = availableFeatures.length;
            int i = 0;

            NamedVersion match;
            while(true) {
                if (i >= count) {
                    match = null;
                    break;
                }

                NamedVersion candidate = availableFeatures[i];
                // When names repeat, only the first matching entry is compared.
                if (feature.name.equals(candidate.name)) {
                    match = candidate;
                    break;
                }

                ++i;
            }

            if (match == null) {
                return false;
            } else {
                return match.getVersion() >= feature.getVersion();
            }
        }
    }
}
