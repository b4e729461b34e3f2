package app.core;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.LatLng;

/**
 * Binder interface to one marker on the map. Every call may fail with RemoteException when the
 * remote side fails.
 */
public interface RemoteHandle extends IInterface {
    void remove() throws RemoteException;

    void setPosition(LatLng position) throws RemoteException;

    LatLng getPosition() throws RemoteException;

    /**
     * A null icon gives the default marker.
     */
    void setIcon(IObjectWrapper icon) throws RemoteException;

    void setAnchor(float u, float v) throws RemoteException;

    /**
     * True when both handles stand for the same marker.
     */
    boolean isSameTarget(RemoteHandle other) throws RemoteException;

    int computeHash() throws RemoteException;
}
