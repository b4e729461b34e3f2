/*
 * Parcelable history entry that wraps a timetable, an optional personal timetable that takes
 * precedence over it, a last-used date, a favourite flag and a sort order. Equality and hashing
 * depend only on the effective timetable, so favouriting or reordering an entry does not change
 * its identity.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.Objects;

public final class TimetableHistoryEntry implements Parcelable {
    public static final Parcelable.Creator<TimetableHistoryEntry> CREATOR = new Parcelable.Creator<TimetableHistoryEntry>() {
        @Override
        public TimetableHistoryEntry createFromParcel(Parcel source) {
            return new TimetableHistoryEntry(source);
        }

        @Override
        public TimetableHistoryEntry[] newArray(int size) {
            return new TimetableHistoryEntry[size];
        }
    };
    /**
     * Marked transient, so it is left out of Java serialisation, yet writeToParcel still writes
     * it.
     */
    public transient long sortOrder;
    private ContainerNode personalTimetable;
    private ContainerNode mTimetable;
    private Date lastUsed;
    private boolean isFavorite;

    public TimetableHistoryEntry() {
        // Default entry with no timetable and a sort order of -1.
        this(null, false, -1);
    }

    public TimetableHistoryEntry(TripsResponse timetable, boolean isFavorite, long sortOrder) {
        this.mTimetable = timetable;
        this.isFavorite = isFavorite;
        this.lastUsed = null;
        this.sortOrder = sortOrder;
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them.
     */
    public TimetableHistoryEntry(Parcel in) {
        personalTimetable = in.readParcelable(TimetableHistoryEntry.class.getClassLoader());
        mTimetable = in.readParcelable(TimetableHistoryEntry.class.getClassLoader());
        long date = in.readLong();
        // Any negative stored value means no date, matching the -1 written for a null lastUsed.
        lastUsed = (date >= 0) ? new Date(date) : null;
        isFavorite = in.readInt() != 0;
        sortOrder = in.readLong();
    }

    public Date getLastUsed() {
        return lastUsed;
    }

    public ContainerNode getTimetable() {
        // The personal timetable wins when present. Only the parcel constructor can set it, so
        // entries built from a TripsResponse always return mTimetable.
        return personalTimetable != null ? personalTimetable : mTimetable;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (o == null) {
            return false;
        }

        if (getClass() != o.getClass()) {
            return false;
        }

        TimetableHistoryEntry other = (TimetableHistoryEntry) o;

        // The flag, date and sort order are ignored, so two entries with null timetables are
        // equal, and hashCode returns 0 for both.
        return Objects.equals(getTimetable(), other.getTimetable());
    }

    public void setLastUsed(Date lastUsed) {
        this.lastUsed = lastUsed;
    }

    @Override
    public int hashCode() {
        return getTimetable() == null ? 0 : getTimetable().hashCode();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(personalTimetable, flags);
        dest.writeParcelable(mTimetable, flags);
        dest.writeLong(lastUsed != null ? lastUsed.getTime() : -1);
        dest.writeInt(isFavorite ? 1 : 0);
        dest.writeLong(sortOrder);
    }
}
