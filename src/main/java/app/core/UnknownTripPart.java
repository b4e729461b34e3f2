/*
 * Fallback trip part for unrecognized types: it reports the type name "unknown", one fixed muted
 * color for every node, -1 for type and resource ids, null icon, description and fragment starter,
 * an empty label, and false for details, realtime, cancelled and footpath. CREATOR rebuilds
 * instances from a Parcel.
 */
package app.core;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * An unknown trip part type.
 */
public class UnknownTripPart extends TripPart {

    /**
     * Android requires this creator to rebuild instances from a Parcel; the parent constructor
     * reads the fields.
     */
    public static final Parcelable.Creator<UnknownTripPart> CREATOR =
            new Parcelable.Creator() {

                @Override
                public UnknownTripPart createFromParcel(
                        Parcel in) {
                    return new UnknownTripPart(in);
                }

                @Override
                public UnknownTripPart[] newArray(int size) {
                    return new UnknownTripPart[size];
                }
            };

    public UnknownTripPart() {
        // The cast selects the TripPartData overload of the parent constructor, since a bare null
        // would be ambiguous with the Parcel constructor.
        super((TripPartData) null);
    }

    public UnknownTripPart(Parcel in) {
        super(in);
    }

    @Override
    public final String getTypeName() {
        return "unknown";
    }

    @Override
    public boolean isSelectable() {
        // Selectable unless a subclass also implements TripPart.Variant; it is the only override
        // left open to subclasses.
        return !(this instanceof TripPart.Variant);
    }

    @Override
    public final int getColor(int numnode) {
        return Color.rgb(183, 180, 151);
    }

    @Override
    public final FragmentStarter getFragmentStarter(int numnode) {
        return null;
    }

    @Override
    public final String getDescription(Resources res, int numnode) {
        return null;
    }

    @Override
    public final int getDefaultColor() {
        // The default color equals the fixed color returned for node 0.
        return getColor(0);
    }

    @Override
    public final int getSymbolResId() {
        return -1;
    }

    @Override
    public final Drawable getIcon(int numnode, boolean isHighlighted) {
        return null;
    }

    @Override
    public final boolean hasDetails(int numnode) {
        return false;
    }

    @Override
    public final int getIconResId() {
        return -1;
    }

    @Override
    public final String getLabel() {
        return "";
    }

    @Override
    public final int getTypeId() {
        return -1;
    }

    @Override
    public final boolean isRealtime() {
        return false;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final boolean isFootpath() {
        return false;
    }
}
