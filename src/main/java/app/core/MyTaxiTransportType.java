/*
 * Defines the taxi entry of VehicleOverlayItem with fixed answers: type 3, priority 3 and order 1.
 * It is always enabled and selectable, is visible for every argument, and is named taxi. Line and
 * text colors are read from application resources through EosApplication.getInstance(), so that
 * instance must already exist. Parcel support rebuilds instances through the Parcel constructor.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import de.allavan.uptrade.android.core.EosApplication;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

public final class MyTaxiTransportType extends VehicleOverlayItem {
    public static final Parcelable.Creator<MyTaxiTransportType> CREATOR = new Parcelable.Creator() {
        @Override
        public MyTaxiTransportType createFromParcel(Parcel parcel) {
            return new MyTaxiTransportType(parcel);
        }

        @Override
        public MyTaxiTransportType[] newArray(int i) {
            return new MyTaxiTransportType[i];
        }
    };

    public MyTaxiTransportType() {
        super((OverlayStyle) null);
    }

    @Override
    public int getFillColor() {
        return -26368;
    }

    @Override
    public int getLineColor(int i) {
        return EosApplication.getInstance().getResources().getColor(R.color.route_km_mytaxi);
    }

    @Override
    public int getOrder() {
        return 1;
    }

    @Override
    public int getPriority() {
        return 3;
    }

    @Override
    public int getTextColor() {
        return EosApplication.getInstance().getResources().getColor(R.color.route_km_mytaxi_text);
    }

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public boolean isVisibleAt(int i) {
        return true;
    }

    @Override
    public FragmentStarter createStarter(int i) {
        // Builds a new RouteTaskAction on every call, whatever the argument is.
        return new RouteTaskAction();
    }

    @Override
    public String getTransportName() {
        return "taxi";
    }

    @Override
    public String loadImagePath(boolean z) {
        // The flag picks the logo asset path when true and the overview asset path when false.
        return z ? "icons/logos/mytaxi" : "icons/overview/mytaxi";
    }

    public MyTaxiTransportType(Parcel parcel) {
        super(parcel);
    }
}
