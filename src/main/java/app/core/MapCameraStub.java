/*
 * Binder stub that handles transaction code 1 as a camera change. It reads the new CameraPosition
 * from the parcel, notifies the controller's surrounding view when no animation is running,
 * records center and zoom while the controller is not initialized, then calls each listener of the
 * surrounding view and writes a no-exception reply. Any other code returns false.
 */
package app.core;

import android.graphics.Point;
import android.os.Parcel;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public abstract class MapCameraStub extends BaseNodeImpl {
    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        if (i == 1) {
            CameraPosition cameraPosition = (CameraPosition) ParcelReader.readParcelable(parcel, CameraPosition.CREATOR);
            ParcelReader.checkEnd(parcel);
            // The listener is read through OnCameraChangeStub, so the cast fails unless this
            // object is that subclass and its listener is a MapController.
            MapController mapController = (MapController) ((OnCameraChangeStub) this).listener;
            if (!mapController.animating) {
                SurroundingViewController surroundingController = mapController.surroundingController;
                if (surroundingController != null) {
                    surroundingController.notifyMenuChanged();
                }
            }
            // The center is sampled at half the width and a third of the height of the map
            // container; a 1080 by 1920 view gives the screen point (540, 640), which the
            // projection turns into a map coordinate.
            if (!mapController.initialized) {
                Point point = mapController.scratchPoint;
                View view = mapController.mapContainer;
                point.x = view.getWidth() / 2;
                point.y = view.getHeight() / 3;
                LatLng latLngFromScreenLocation = mapController.mapDelegate.getProjection().fromScreenLocation(point);
                float zoom = cameraPosition.zoom;
                mapController.center = new GeoPoint(latLngFromScreenLocation.longitude, latLngFromScreenLocation.latitude);
                mapController.zoom = zoom;
            }
            SurroundingViewController surroundingViewController = mapController.surroundingController;
            if (surroundingViewController != null) {
                IMapViewController iMapViewController = surroundingViewController.settingsStore;
                ArrayList arrayList = surroundingViewController.listeners;
                int size = arrayList.size();
                for (int index = 0; index < size; index++) {
                    ((SurroundingViewController.Listener) arrayList.get(index)).onChanged(surroundingViewController, iMapViewController);
                }
            }
            // Writing no exception tells the caller the call succeeded, and returning true marks
            // the code as handled.
            parcel2.writeNoException();
            return true;
        }
        return false;
    }

    public MapCameraStub(String descriptor, int code) {
        super(descriptor, code);
    }
}
