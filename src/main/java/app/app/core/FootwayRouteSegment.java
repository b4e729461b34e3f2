/*
 * A RouteSegment variant that gives fixed answers for a walking leg: walking rather than transit,
 * and always visible and selectable. It reads its colours, texts and icons from application
 * resources. It declares no fields of its own, so the Parcelable CREATOR and the parcel
 * constructor simply pass the parcel on to RouteSegment.
 */
package app.core;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import de.allavan.uptrade.android.core.EosApplication;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

public final class FootwayRouteSegment extends RouteSegment {
    /**
     * Rebuilds instances through the parcel constructor. newArray only allocates a typed array of
     * the requested size.
     */
    public static final Parcelable.Creator<FootwayRouteSegment> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new FootwayRouteSegment(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new FootwayRouteSegment[size];
        }
    };

    public FootwayRouteSegment() {
        super();
    }

    @Override
    public final int getLineCode() {
        // Resources are reached through the EosApplication singleton. getLabel is the one method
        // that uses the Resources passed to it instead.
        return EosApplication.getInstance().getResources().getColor(R.color.route_footway_text);
    }

    @Override
    public final String getLineName() {
        return EosApplication.getInstance().getResources().getString(R.string.PersonalTimetable_detail_label_footroute);
    }

    @Override
    public final int getSegmentType() {
        return 0;
    }

    /**
     * Every position counts as a stop event.
     */
    @Override
    public final boolean isStopEvent(int position) {
        return true;
    }

    /**
     * getRouteId and getSortOrder both return -1 for every instance.
     */
    public final int getRouteId() {
        return -1;
    }

    @Override
    public final boolean isSelectable() {
        return true;
    }

    @Override
    public final boolean isVisible() {
        return true;
    }

    @Override
    public final boolean isWalking() {
        return true;
    }

    @Override
    public final boolean isTransit() {
        return false;
    }

    public final String getTypeName() {
        return "foot";
    }

    @Override
    public final FragmentStarter createPartView(int position) {
        // Returns a new ClickAction3 on each call, whatever the position.
        return new ClickAction3();
    }

    @Override
    public final int getColor(int position) {
        return EosApplication.getInstance().getResources().getColor(R.color.route_footway);
    }

    @Override
    public final String getLabel(Resources resources, int position) {
        return resources.getString(R.string.PersonalTimetable_graphicoverview_title_footroute);
    }

    @Override
    public final Drawable getIcon(int position, boolean grey) {
        // The grey flag only chooses between two drawables, and the position is ignored.
        if (grey) {
            return EosApplication.getInstance().getResources().getDrawable(R.drawable.ic_footroute_grey);
        }
        return EosApplication.getInstance().getResources().getDrawable(R.drawable.ic_footroute);
    }

    public final int getSortOrder() {
        return -1;
    }

    public FootwayRouteSegment(Parcel parcel) {
        super(parcel);
    }
}
