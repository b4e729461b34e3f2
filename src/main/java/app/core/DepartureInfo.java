/*
 * Holds a nullable location point and a nullable stop time and moves them through a Parcel in a
 * fixed order, point first and then time. Getters replace null with the EMPTY or UNSET constants,
 * while equals and hashCode compare the raw fields. The nested EmptyPointSchedule acts as a shared
 * empty value: it writes nothing to a parcel, its creator returns the shared EMPTY instance, and
 * it equals only itself.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Parcelable pair of a point and a scheduled time. Subclasses can override isDelayed and
 * getScheduledDatetime.
 */
public class DepartureInfo implements Parcelable, Validatable2 {
    /**
     * Rebuilds through the Parcel constructor, which reads the fields in the order writeToParcel
     * wrote them.
     */
    public static final Parcelable.Creator<DepartureInfo> CREATOR = new Parcelable.Creator<DepartureInfo>() {
        public DepartureInfo createFromParcel(Parcel parcel) {
            return new DepartureInfo(parcel);
        }

        public DepartureInfo[] newArray(int i) {
            return new DepartureInfo[i];
        }
    };
    /**
     * Shared empty instance; the EmptyPointSchedule creator hands this same object back on
     * unparceling.
     */
    public static final EmptyPointSchedule EMPTY = new EmptyPointSchedule(LocationPoint.EMPTY, StopTime.UNSET);
    private LocationPoint point;
    private StopTime scheduledDatetime;

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // The class check means a subclass instance never equals a plain DepartureInfo, even with
        // equal fields.
        if (getClass() != obj.getClass()) {
            return false;
        }
        DepartureInfo departureInfo = (DepartureInfo) obj;
        if (!Intrinsics.areEqual(this.point, departureInfo.point)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.scheduledDatetime, departureInfo.scheduledDatetime)) {
            return false;
        }
        return true;
    }

    /**
     * Subtracts the stored time from whatever getScheduledDatetime() returns. In this class
     * isDelayed() is false, so the result is 0; a subclass that returns true and overrides
     * getScheduledDatetime() to a time five minutes after the stored one gets 300000. A null
     * stored time also gives 0.
     */
    public final long getDelayMillis() {
        if (isDelayed() && this.scheduledDatetime != null) {
            return getScheduledDatetime().getMillis() - this.scheduledDatetime.getMillis();
        }
        return 0L;
    }

    public Area getDefaultMode() {
        return Area.EMPTY;
    }

    /**
     * A null point yields LocationPoint.EMPTY, so callers never receive null here.
     */
    public final LocationPoint getPoint() {
        LocationPoint point = this.point;
        if (point == null) {
            return LocationPoint.EMPTY;
        }
        return point;
    }

    /**
     * Overridable; by default it returns the stored time, or StopTime.UNSET when none is stored.
     */
    public StopTime getScheduledDatetime() {
        return getScheduledDatetimeOrEmpty();
    }

    public final StopTime getScheduledDatetimeOrEmpty() {
        StopTime datetime = this.scheduledDatetime;
        if (datetime == null) {
            return StopTime.UNSET;
        }
        return datetime;
    }

    /**
     * Null fields count as 0, matching equals, which also uses the raw fields. For example, a
     * point hash of 7 and a time hash of 3 give (7 + 31) * 31 + 3 = 1181.
     */
    public int hashCode() {
        int hashCode;
        LocationPoint point = this.point;
        int i = 0;
        if (point == null) {
            hashCode = 0;
        } else {
            hashCode = point.hashCode();
        }
        int i2 = (hashCode + 31) * 31;
        StopTime datetime = this.scheduledDatetime;
        if (datetime != null) {
            i = datetime.hashCode();
        }
        return i2 + i;
    }

    public boolean isDelayed() {
        return false;
    }

    /**
     * The write order must match the read order in the Parcel constructor; swapping them would mix
     * up the two fields.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.point, i);
        parcel.writeParcelable(this.scheduledDatetime, i);
    }

    public DepartureInfo(LocationPoint point, StopTime datetime) {
        this.point = point;
        this.scheduledDatetime = datetime;
    }

    /**
     * Each value is read with its own class's loader, in the same order writeToParcel used.
     */
    public DepartureInfo(Parcel parcel) {
        this.point = (LocationPoint) parcel.readParcelable(LocationPoint.class.getClassLoader());
        this.scheduledDatetime = (StopTime) parcel.readParcelable(StopTime.class.getClassLoader());
    }

    /**
     * Leaves both fields null; the getters then fall back to the EMPTY and UNSET constants.
     */
    public DepartureInfo() {
    }

    public static final class EmptyPointSchedule extends DepartureInfo {
        public static final Parcelable.Creator<EmptyPointSchedule> CREATOR = new Parcelable.Creator<EmptyPointSchedule>() {
            public EmptyPointSchedule createFromParcel(Parcel parcel) {
                // Reads nothing and returns the shared EMPTY instance, which fits writeToParcel
                // writing no data for this type.
                return DepartureInfo.EMPTY;
            }

            public EmptyPointSchedule[] newArray(int i) {
                return new EmptyPointSchedule[i];
            }
        };

        public EmptyPointSchedule(LocationPoint point, StopTime datetime) {
            super(point, datetime);
        }

        public void writeToParcel(Parcel parcel, int i) {
        }

        public int describeContents() {
            return 0;
        }

        /**
         * Equality is identity only, and hashCode returns a constant 0, which stays consistent
         * with that.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            return 0;
        }
    }
}
