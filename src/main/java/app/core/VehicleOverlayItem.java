/*
 * Map overlay item for a moving vehicle that may carry a TransportProvider. Subclasses choose the
 * image key through loadImagePath, and getIcon turns that key into a drawable from the
 * MapRepository bitmaps. Items are movable but not selectable. The vehicle takes part in equality,
 * hashing and parceling: writeToParcel writes the superclass state and then the vehicle, and the
 * Parcel constructor reads them back in the same order.
 */
package app.core;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcel;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/**
 * Map item for different vehicle types
 *
 */
public abstract class VehicleOverlayItem extends MapOverlayItem {

    private TransportProvider vehicle;

    public VehicleOverlayItem(OverlayItemState sate) {
        super(sate);
    }

    public VehicleOverlayItem() {
        // Delegates with a null state and leaves the vehicle unset, so getVehicle reports
        // TransportProvider.DEFAULT.
        this((OverlayItemState) null);
    }

    public VehicleOverlayItem(Parcel in) {
        super(in);
        this.vehicle = (TransportProvider) in.readParcelable(TransportProvider.class.getClassLoader());
    }

    @Override
    public final boolean isMovable() {
        return true;
    }

    @Override
    public final boolean isSelectable() {
        return false;
    }

    public abstract String loadImagePath(boolean faded);

    @Override
    public final Drawable getIcon(int styleId, boolean faded) {
        String key = loadImagePath(faded);
        return new BitmapDrawable(MapRepository.getInstance().getBitmap(key));
    }

    @Override
    public final boolean equals(Object other)
    {
        if (other == this) {
            return true;
        }
        if (!super.equals(other)) {
            return false;
        }
        return AppUtils.equal(this.vehicle, ((VehicleOverlayItem) other).vehicle);
    }

    @Override
    public final int hashCode() {
        // Multiplies the superclass hash by 31 and adds the vehicle's hash, or 0 when there is no
        // vehicle.
        return super.hashCode() * 31 + (this.vehicle == null ? 0 : this.vehicle.hashCode());
    }

    @Override
    public final TransportProvider getVehicle() {
        return this.vehicle == null ? TransportProvider.DEFAULT : this.vehicle;
    }

    @Override
    public final String getTitle(Resources res, int maxLength) {
        // Every item gets the same string resource as its title; maxLength is not applied.
        String hint = res.getString(R.string.PersonalTimetable_graphicoverview_title_switchh);
        return hint;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeParcelable(this.vehicle, flags);
    }

}
