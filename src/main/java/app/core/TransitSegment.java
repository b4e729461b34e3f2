/*
 * Parcelable route segment for a transit line that holds a route id, the line and a list of
 * intermediate stop events. Getters fall back to TransitLine.NULL_LINE and EventList.EMPTY when
 * those fields are unset. Many overrides return fixed answers, such as one part, segment type 1
 * and true for the transit, selectable and visible checks. Parceling writes the superclass data
 * and then routeId, line and intermediateEvents, in that order. Equality and hashing cover only
 * the superclass state, routeId and line.
 */
package app.core;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import de.allavan.uptrade.android.core.EosApplication;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.List;

public final class TransitSegment extends RouteSegment {
    /**
     * Shared instance built with the no-argument constructor, so all three fields are unset and
     * the getters return their fallbacks.
     */
    public static final TransitSegment EMPTY = new TransitSegment();
    private String routeId = null;
    private TransitLine line = null;
    private EventList intermediateEvents;

    public TransitSegment() {
        super();
    }


    /**
     * Reads in exactly the order writeToParcel writes. Reordering either side would assign the
     * wrong data to the fields.
     */
    public TransitSegment(Parcel parcel) {
        super(parcel);
        this.routeId = parcel.readString();
        this.line = (TransitLine)parcel.readParcelable(TransitLine.class.getClassLoader());
        this.intermediateEvents = (EventList)parcel.readParcelable(EventList.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!super.equals(o)) {
            return false;
        }
        TransitSegment other = (TransitSegment)o;
        // intermediateEvents is left out, as it is in hashCode, so segments that differ only in
        // their stops compare equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(routeId, other.routeId)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(line, other.line)) {
            return false;
        }
        return true;
    }

    @Override
    public final int getColor(int partIndex) {
        // Part 0 always gets the fixed color -2883571; any other index gets the line color.
        if (partIndex != 0) {
            return getLineColorCode();
        } else {
            return -2883571;
        }
    }

    @Override
    public final List<DepartureInfo> getIntermediateEvents() {
        EventList intermediateEvents = this.intermediateEvents;
        return (intermediateEvents == null ? EventList.EMPTY : intermediateEvents).getEvents();
    }

    @Override
    public final TransitLine getLine() {
        TransitLine line = this.line;
        return line == null ? TransitLine.NULL_LINE : line;
    }

    @Override
    public final String getLabel(Resources resources, int type) {
        // Only type 0 has a label; every other type returns null.
        return type != 0 ? null : resources.getString(R.string.oepnv_name);
    }

    @Override
    public final int getLineCode() {
        TransitLine line = getLine();
        return line != null ? line.getLineTextColor() : -1;
    }

    @Override
    public final int getLineColorCode() {
        TransitLine line = getLine();
        return line != null ? line.getLineColor() : super.getLineColorCode();
    }

    @Override
    public final String getLineName() {
        return getLine().getName();
    }

    @Override
    public final int getPartCount() {
        return 1;
    }

    @Override
    public final int getPartTypeCount() {
        return 1;
    }

    @Override
    public final int getSegmentType() {
        return 1;
    }

    @Override
    public final int hashCode() {
        // Worked case: a super hash of 1 with a null routeId and a null line gives (1*31 + 0)*31 +
        // 0 = 961.
        int result = (super.hashCode() + 0) * 31;
        String routeId = this.routeId;
        result = (result + (routeId != null ? routeId.hashCode() : 0)) * 31;
        TransitLine line = this.line;
        return result + (line != null ? line.hashCode() : 0);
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
        return false;
    }

    @Override
    public final boolean isStopEvent(int partIndex) {
        return partIndex == 0;
    }

    @Override
    public final FragmentStarter createPartView(int type) {
        return new ClickAction3();
    }

    @Override
    public final Drawable getIcon(int segmentType, boolean isNightMode) {
        // A nonzero type draws the line's own icon. Type 0 draws a bundled bitmap whose path
        // depends on isNightMode.
        if (segmentType != 0) {
            TransitLine line = getLine();
            // Calls getLine(), so an unset line falls back to the null line.
            line.getClass();
            IconHelper iconHelper = new IconHelper(EosApplication.getInstance());
            iconHelper.style = IconStyle.LINE;
            iconHelper.key.station = line;
            // The helper's value must be a LineKey; any other type fails with ClassCastException.
            return ((LineKey) iconHelper.getValue()).drawable;
        } else {
            return new BitmapDrawable(EosApplication.getInstance().getResources(),
                MapRepository.getInstance().getBitmap(isNightMode ? "icons/logos/hvv" : "icons/overview/hvv"));
        }
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.routeId);
        dest.writeParcelable(this.line, flags);
        dest.writeParcelable(this.intermediateEvents, flags);
    }

    @Override
    public final boolean isTransit() {
        return true;
    }


    /**
     * Required by Parcelable; rebuilds each segment through the Parcel constructor.
     */
    public static final Parcelable.Creator<TransitSegment> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new TransitSegment(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new TransitSegment[size];
        }
    };

}
