/*
 * Remote interface to a map view delegate. The host creates and initializes the view through
 * wrapped objects, forwards each lifecycle event, and asks for the map asynchronously. Every
 * method declares RemoteException because each call crosses a binder boundary.
 */
package app.core;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

import javax.annotation.Nullable;
import com.google.android.gms.dynamic.IObjectWrapper;

public interface IMapViewDelegate extends IInterface {
    IObjectWrapper createView(IObjectWrapper iObjectWrapper, IObjectWrapper iObjectWrapper2, Bundle bundle) throws RemoteException;

    /**
     * The map options may be null.
     */
    void initialize(IObjectWrapper iObjectWrapper, @Nullable GoogleMapOptions googleMapOptions, Bundle bundle) throws RemoteException;

    void onExitAmbient() throws RemoteException;

    void onPause() throws RemoteException;

    void onResume() throws RemoteException;

    void onStart() throws RemoteException;

    void onCreate(Bundle bundle) throws RemoteException;

    void onSaveInstanceState(Bundle bundle) throws RemoteException;

    void onStop() throws RemoteException;

    /**
     * The map is delivered later through the callback and is not returned by this call.
     */
    void getMapAsync(com.google.android.gms.maps.internal.zzat mapCallback) throws RemoteException;

    void onDestroy() throws RemoteException;

    void onLowMemory() throws RemoteException;
}
