/*
 * Parcelable entry that pairs a LocationPoint with favorite and home flags, a last-used date and a
 * last sync time. equals and hashCode look only at the point, so two entries for the same point
 * match whatever their flags or dates. writeToParcel and the Parcel constructor must keep the same
 * field order: point, lastSyncTime, lastUsed as millis, isFavorite, isHome.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import kotlin.jvm.internal.Intrinsics;

public final class SavedPlace implements Parcelable {
    private LocationPoint point;
    private boolean isFavorite;
    private boolean isHome;
    private Date lastUsed;
    /**
     * transient keeps it out of Java serialization and of serializers that honour the modifier,
     * but Parcel still writes and reads it.
     */
    public transient long lastSyncTime;
    public static final Parcelable.Creator<SavedPlace> CREATOR = new Parcelable.Creator<SavedPlace>() {
        @Override // android.os.Parcelable.Creator
        public final SavedPlace createFromParcel(Parcel parcel) {
            return new SavedPlace(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final SavedPlace[] newArray(int i) {
            return new SavedPlace[i];
        }
    };

    public SavedPlace() {
        // Delegates with a null point, so getPointName returns null and hashCode returns 0.
        this((LocationPoint) null);
    }

    public SavedPlace(LocationPoint locationPoint) {
        this.point = locationPoint;
        this.isFavorite = false;
        this.isHome = false;
        this.lastUsed = null;
        this.lastSyncTime = 0L;
    }

    public SavedPlace(Parcel parcel) {
        this.point = (LocationPoint) parcel.readParcelable(LocationPoint.class.getClassLoader());
        this.lastSyncTime = parcel.readLong();
        long readLong = parcel.readLong();
        // 0 marks a missing date, so a Date of exactly epoch millisecond 0 comes back as null.
        this.lastUsed = readLong == 0 ? null : new Date(readLong);
        // Booleans travel as ints, and any nonzero value reads as true, which matches the 1 and 0
        // written by writeToParcel.
        this.isFavorite = parcel.readInt() != 0;
        this.isHome = parcel.readInt() != 0;
    }

    public final LocationPoint getPoint() {
        return this.point;
    }

    public final Date getLastUsed() {
        return this.lastUsed;
    }

    /**
     * Returns the point's id, or null when no point is set.
     */
    public final String getPointName() {
        LocationPoint locationPoint = this.point;
        if (locationPoint != null) {
            return locationPoint.getPointId();
        }
        return null;
    }

    public final boolean isFavorite() {
        return this.isFavorite;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public final boolean isHome() {
        return this.isHome;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Requires the exact class rather than a subclass, which here is the same test because the
        // class is final.
        if (obj == null || SavedPlace.class != obj.getClass()) {
            return false;
        }
        SavedPlace savedPlace = (SavedPlace) obj;
        // Compares only point, and two null points count as equal. Flags, lastUsed and
        // lastSyncTime are ignored, which matches hashCode.
        return Intrinsics.areEqual(this.point, savedPlace.point);
    }

    public final void setFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public final void setHome(boolean isHome) {
        this.isHome = isHome;
    }

    public final void setLastUsed(Date date) {
        this.lastUsed = date;
    }

    @Override
    public final int hashCode() {
        return this.point == null ? 0 : this.point.hashCode();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.point, i);
        parcel.writeLong(this.lastSyncTime);
        Date date = this.lastUsed;
        // A null lastUsed is written as 0, which the Parcel constructor reads back as null.
        parcel.writeLong(date == null ? 0L : date.getTime());
        parcel.writeInt(this.isFavorite ? 1 : 0);
        parcel.writeInt(this.isHome ? 1 : 0);
    }
}
