/*
 * Declares three calls that each build a camera update and return it wrapped in an IObjectWrapper:
 * one for a position, one for bounds with an int, one for a position with a float zoom.
 */
package app.core;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * A delegate interface that creates camera updates.
 */
public interface CameraUpdateDelegate extends IInterface {
  IObjectWrapper newLatLng(LatLng latLng) throws RemoteException;

  IObjectWrapper newLatLngBounds(LatLngBounds latLngBounds, int i) throws RemoteException;

  IObjectWrapper newLatLngZoom(LatLng latLng, float f) throws RemoteException;
}
