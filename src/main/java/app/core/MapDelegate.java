/*
 * Binder-style interface for driving a remote map. It covers adding markers and circles, moving or
 * animating the camera, setting padding, map type, traffic, indoor and my-location options, and
 * registering listeners. Every call can throw RemoteException, so callers must handle a failed
 * remote call at each use. Listener and callback parameters are marked @Nullable, so null is an
 * accepted argument.
 */
package app.core;

import com.google.android.gms.dynamic.IObjectWrapper;
import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;

import javax.annotation.Nullable;
import com.google.android.gms.maps.model.CircleOptions;

public interface MapDelegate extends IInterface {
   RemoteListener addMarker(f77 options) throws RemoteException;

   CircleHandle addCircle(CircleOptions options) throws RemoteException;

   /**
    * Padding is given as four separate int values in left, top, right, bottom order.
    */
   void setPadding(int left, int top, int right, int bottom) throws RemoteException;

   /**
    * The camera update travels wrapped in an IObjectWrapper, and the callback may be null.
    */
   void animateCamera(IObjectWrapper update, @Nullable CancelableCallbackStub callback) throws RemoteException;

   Location getMyLocation() throws RemoteException;

   void setOnMapClickListener(@Nullable OnMarkerClickStub listener) throws RemoteException;

   CameraPosition getCameraPosition() throws RemoteException;

   void setOnMarkerClickListener(@Nullable fjb listener) throws RemoteException;

   void applyCameraUpdate(IObjectWrapper update) throws RemoteException;

   void setTrafficEnabled(boolean enabled) throws RemoteException;

   void setMapType(int type) throws RemoteException;

   boolean removeGroundOverlay(@Nullable JsonPayload payload) throws RemoteException;

   void clear() throws RemoteException;

   void moveCamera(IObjectWrapper update, @Nullable CancelableCallbackStub callback) throws RemoteException;

   e74 getProjection() throws RemoteException;

   void setOnPoiClickListener(@Nullable PoiClickListener listener) throws RemoteException;

   void setOnIndoorStateChangeListener(@Nullable MyLocationListenerStub listener) throws RemoteException;

   UiSettingsDelegate getUiSettings() throws RemoteException;

   void onResume() throws RemoteException;

   int getMapType() throws RemoteException;

   void setOnMapLoadedCallback(@Nullable OnCameraChangeStub callback) throws RemoteException;

   boolean setIndoorEnabled(boolean enabled) throws RemoteException;

   void stopAnimation(IObjectWrapper update) throws RemoteException;

   void setMyLocationEnabled(boolean enabled) throws RemoteException;
}
