/*
 * Describes one vehicle kind for route and map overlays, and every answer is fixed. It is always
 * selectable, enabled and supported, has constant sort, type and category codes, and picks asset
 * paths by size. Colours are read from application resources on each call, and the CREATOR lets
 * Android rebuild items from a Parcel.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import de.allavan.uptrade.android.core.EosApplication;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import android.net.RouteInfo;

public final class Car2Go extends VehicleOverlayItem {
    /**
     * Android finds this static field by name when unparcelling, and createFromParcel hands the
     * Parcel to the superclass constructor.
     */
    public static final Parcelable.Creator<Car2Go> CREATOR = new Parcelable.Creator<Car2Go>() {
        @Override
        public final Car2Go createFromParcel(Parcel in) {
            return new Car2Go(in);
        }

        @Override
        public final Car2Go[] newArray(int size) {
            return new Car2Go[size];
        }
    };
    /**
     * No code in this class changes it, so it stays true for items built by either constructor.
     */
    private boolean destinationInOperationalArea = true;

    public Car2Go() {
        // The cast picks the RouteInfo overload, because a bare null would match both superclass
        // constructors.
        super((RouteInfo) null);
    }

    public Car2Go(Parcel in) {
        super(in);
    }

    @Override
    public final boolean isSelectable() {
        return true;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final int getSortOrder() {
        return 1;
    }

    @Override
    public final int getVehicleType() {
        return 2;
    }

    @Override
    public final String loadImagePath(boolean small) {
        return !small ? "icons/overview/car2go" : "icons/logos/car2go";
    }

    @Override
    public final String getProductName() {
        return "Car2Go";
    }

    @Override
    public final int getCategory() {
        return 2;
    }

    @Override
    public final int getOverviewColor(int routeColorScheme) {
        // routeColorScheme is ignored, so every scheme gets the same colour.
        return EosApplication.getInstance().getResources().getColor(R.color.route_km_car2go);
    }

    @Override
    public final int getRouteColor() {
        return EosApplication.getInstance().getResources().getColor(R.color.route_km_car2go_text);
    }

    @Override
    public final FragmentStarter createAdapterState(int page) {
        return new OutOfAreaRoutePresenter();
    }

    public final boolean isDestinationInOperationalArea() {
        return this.destinationInOperationalArea;
    }

    @Override
    public final boolean isSupported(int department) {
        return true;
    }
}
