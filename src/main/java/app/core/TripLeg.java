package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One component of a trip: the route segment travelled, its stop events (first is the departure,
 * last the arrival), its reports and the change flags towards the next leg.
 */
public class TripLeg implements Parcelable, Validatable2 {
    public static final Parcelable.Creator<TripLeg> CREATOR = new Parcelable.Creator<TripLeg>() {
        @Override
        public TripLeg createFromParcel(Parcel source) {
            return new TripLeg(source);
        }

        @Override
        public TripLeg[] newArray(int size) {
            return new TripLeg[size];
        }
    };
    public static final Empty EMPTY = new Empty();

    private RouteSegment segment;
    private List<DepartureInfo> events;
    private List<ProductReport> reports;
    private int duration;
    private boolean active;
    private boolean hidden;
    private boolean securedChangeover;
    private boolean dontChange;

    public TripLeg() {
    }

    public TripLeg(Parcel in) {
        this.segment = (RouteSegment) in.readParcelable(RouteSegment.class.getClassLoader());
        this.events = ParcelUtils.readParcelableList(in, DepartureInfo.class.getClassLoader());
        this.reports = ParcelUtils.readParcelableList(in, ProductReport.class.getClassLoader());
        this.duration = in.readInt();
        this.active = in.readInt() != 0;
        this.hidden = in.readInt() != 0;
        this.securedChangeover = in.readInt() != 0;
        this.dontChange = in.readInt() != 0;
    }

    public final RouteSegment getSegment() {
        return this.segment;
    }

    public final List<DepartureInfo> getEvents() {
        return ListUtils2.orEmpty(this.events);
    }

    /**
     * A negative index counts from the end, so -1 is the arrival. An index outside the events
     * yields DepartureInfo.EMPTY.
     */
    public final DepartureInfo getStop(int index) {
        List<DepartureInfo> events = getEvents();
        int i = index < 0 ? events.size() + index : index;
        if (i >= 0 && i < events.size()) {
            return events.get(i);
        }
        return DepartureInfo.EMPTY;
    }

    public final boolean hasStops() {
        return getEvents().size() > 0;
    }

    public final List<ProductReport> getReports() {
        return ListUtils2.orEmpty(this.reports);
    }

    /**
     * Duration in minutes.
     */
    public final int getDuration() {
        return this.duration;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final boolean isHidden() {
        return this.hidden;
    }

    public final boolean isSecuredChangeover() {
        return this.securedChangeover;
    }

    public final boolean isDontChange() {
        return this.dontChange;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in TripLeg(Parcel).
        dest.writeParcelable(this.segment, flags);
        ParcelUtils.writeParcelableList(dest, this.events, flags);
        ParcelUtils.writeParcelableList(dest, this.reports, flags);
        dest.writeInt(this.duration);
        dest.writeInt(this.active ? 1 : 0);
        dest.writeInt(this.hidden ? 1 : 0);
        dest.writeInt(this.securedChangeover ? 1 : 0);
        dest.writeInt(this.dontChange ? 1 : 0);
    }

    /**
     * The shared EMPTY leg: no segment, no events, never active. Nothing is written, and
     * unparcelling yields EMPTY again.
     */
    public static final class Empty extends TripLeg {
        public static final Parcelable.Creator<TripLeg> CREATOR = new Parcelable.Creator<TripLeg>() {
            @Override
            public TripLeg createFromParcel(Parcel source) {
                return TripLeg.EMPTY;
            }

            @Override
            public TripLeg[] newArray(int size) {
                return new TripLeg[size];
            }
        };

        @Override
        public final boolean isValid() {
            return false;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
        }
    }
}
