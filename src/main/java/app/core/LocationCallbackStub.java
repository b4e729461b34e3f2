/*
 * Binder stub that receives location updates over IPC and moves the map camera to them when a
 * feature is on. Transaction code 1 carries a wrapped Location. It is unwrapped, and if the map
 * controller has a surrounding view controller whose features contain 32, the camera animates to
 * that latitude and longitude. Any other code returns false, leaving the transaction unhandled.
 */
package app.core;

import android.location.Location;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.CameraUpdateFactory;

public abstract class LocationCallbackStub extends BaseNodeImpl {
    public LocationCallbackStub(String str, int i) {
        super(str, i);
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        if (i == 1) {
            ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
            ParcelUtils.checkHeaderEnd(parcel);
            // This path requires the stub to be a MyLocationListenerStub whose listener is a
            // MapController; the casts fail otherwise.
            MyLocationListenerStub myLocationListenerStub = (MyLocationListenerStub) this;
            Location location = (Location) ObjectWrapperHelper.unwrap(wrapper);
            MapController mapController = (MapController) myLocationListenerStub.listener;
            SurroundingViewController surroundingViewController = mapController.surroundingController;
            if (surroundingViewController != null && surroundingViewController.features.contains(32)) {
                CameraUpdate newLatLng = CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
                MapDelegate mapDelegate = mapController.mapDelegate;
                // getClass() dereferences mapDelegate, so a null delegate fails here before the
                // remote camera call.
                mapDelegate.getClass();
                try {
                    mapDelegate.map.animateCamera((ObjectWrapper) newLatLng.wrapped);
                } catch (RemoteException e) {
                    throw new StorageException(e);
                }
            }
            // The reply is written even when the feature check skipped the camera move.
            parcel2.writeNoException();
            return true;
        }
        return false;
    }
}
