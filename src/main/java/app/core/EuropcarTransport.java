/*
 * Describes one fixed vehicle-overlay provider. Every getter returns a constant or a color
 * resource: category 1, priority 4, type 4, default, visible, and supported on every layer. The
 * public constructor hands a null OverlaySource to VehicleOverlayItem. The Parcel constructor and
 * CREATOR rebuild instances through the base class's parcel reading.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import de.allavan.uptrade.android.core.EosApplication;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

public final class EuropcarTransport extends VehicleOverlayItem {
    /**
     * Parcelable requires this creator so the framework can rebuild instances; it delegates to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<EuropcarTransport> CREATOR = new Parcelable.Creator<EuropcarTransport>() {
        @Override
        public final EuropcarTransport createFromParcel(Parcel parcelable) {
            return new EuropcarTransport(parcelable);
        }

        @Override
        public final EuropcarTransport[] newArray(int size) {
            return new EuropcarTransport[size];
        }
    };

    public EuropcarTransport() {
        super((OverlaySource) null);
    }

    public EuropcarTransport(Parcel parcelable) {
        super(parcelable);
    }

    @Override
    public final int getAccentColor() {
        // The color is looked up through EosApplication.getInstance() on every call, so it depends
        // on the running application instance being available.
        return EosApplication.getInstance().getResources().getColor(R.color.route_km_europcar);
    }

    @Override
    public final int getCategory() {
        return 1;
    }

    @Override
    public final String getName() {
        return "EuropCar";
    }

    @Override
    public final int getPriority() {
        return 4;
    }

    @Override
    public final FragmentStarter getOverlayIcon(int direction) {
        // There is no overlay icon for any direction; callers always get null.
        return null;
    }

    @Override
    public final int getTextColor() {
        return EosApplication.getInstance().getResources().getColor(R.color.route_km_europcar_text);
    }

    @Override
    public final int getType() {
        return 4;
    }

    @Override
    public final boolean isDefault() {
        return true;
    }

    @Override
    public final boolean isVisible() {
        return true;
    }

    @Override
    public final String loadImagePath(boolean small) {
        // The small flag selects the logo asset path; otherwise the overview asset path is
        // returned.
        return small ? "icons/logos/europcar" : "icons/overview/europcar";
    }

    @Override
    public final boolean supportsLayer(int layer) {
        return true;
    }

    @Override
    public final int getLineColor(int severity) {
        // The line color ignores severity and uses the same resource as the accent color.
        return EosApplication.getInstance().getResources().getColor(R.color.route_km_europcar);
    }
}
