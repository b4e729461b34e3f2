/*
 * Creates a map view's remote delegate and hands it to a listener. createDelegate stores the
 * listener and initializes the maps setup under a class-level lock. It asks a creator for a remote
 * delegate built from the context and options, wraps it with the container and reports the
 * wrapper. Queued map-ready callbacks are then forwarded through getMapAsync and the queue is
 * emptied.
 */
package app.core;

import android.content.Context;
import android.os.RemoteException;
import android.view.ViewGroup;

import com.google.android.gms.maps.GoogleMapOptions;

import java.util.ArrayList;
import java.util.Iterator;

public final class MapViewDelegate extends LifecycleDelegateHelper {
    public DelegateCreatedListener listener;
    public final Context context;
    public final ViewGroup container;
    public final GoogleMapOptions options;
    public final ArrayList pendingCallbacks = new ArrayList();

    public MapViewDelegate(ViewGroup viewGroup, Context context, GoogleMapOptions googleMapOptions) {
        this.container = viewGroup;
        this.context = context;
        this.options = googleMapOptions;
    }

    @Override
    public final void createDelegate(DelegateCreatedListener createdListener) {
        this.listener = createdListener;
        Context context = this.context;
        // The listener is stored before this check, so a call that creates nothing still replaces
        // it.
        if (createdListener == null || this.delegate != null) {
            return;
        }
        try {
            // Locking on the class object keeps concurrent callers from initializing at the same
            // time.
            synchronized (MapsInitHelper.class) {
                MapsInitHelper.initialize(context);
            }
            RemoteMapViewDelegate mapDelegate = MapsCreatorFactory.getCreator(context).newMapViewDelegate(new WrappedObject<>(context), this.options);
            // A null delegate leaves the listener unnotified and the callbacks queued.
            if (mapDelegate == null) {
                return;
            }
            this.listener.onDelegateCreated(new MapLifecycleDelegate(this.container, mapDelegate));
            // Hand the queued map callbacks to the newly created delegate.
            Iterator it = this.pendingCallbacks.iterator();
            while (it.hasNext()) {
                MapReadyCallback callback = (MapReadyCallback) it.next();
                // This reads the inherited delegate field rather than the new wrapper, so the
                // listener call above must have set it.
                MapLifecycleDelegate lifecycleDelegate = (MapLifecycleDelegate) this.delegate;
                try {
                    lifecycleDelegate.remoteDelegate.getMapAsync(new MapReadyCallbackStub(callback));
                } catch (RemoteException e) {
                    throw new RemoteCallException(e);
                }
            }
            this.pendingCallbacks.clear();
        } catch (RemoteException e2) {
            throw new RemoteCallException(e2);
        } catch (ErrorCodeException unused) {
        }
    }
}
