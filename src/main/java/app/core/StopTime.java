/*
 * Wraps epoch millis in an immutable, parcelable, comparable value. UNSET is a subclass singleton
 * holding Long.MIN_VALUE, and parcelling keeps it a singleton by mapping that value back to UNSET.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A point in time of the timetable (search time, stop times). UNSET stands for a time that was
 * never given; it sorts before every set time.
 */
public class StopTime implements Parcelable, Comparable<StopTime> {
    public static final Unset UNSET = new Unset();
    public static final Parcelable.Creator<StopTime> CREATOR = new Parcelable.Creator<StopTime>() {
        @Override
        public StopTime createFromParcel(Parcel parcel) {
            long millis = parcel.readLong();
            // Only the millis travel in the parcel, so Long.MIN_VALUE is the sole marker for
            // UNSET. Any StopTime built with that value also comes back as UNSET.
            return millis == Long.MIN_VALUE ? UNSET : new StopTime(millis);
        }

        @Override
        public StopTime[] newArray(int size) {
            return new StopTime[size];
        }
    };

    public final long millis;

    /** The current time. */
    public StopTime() {
        this(System.currentTimeMillis());
    }

    public StopTime(long millis) {
        this.millis = millis;
    }

    public StopTime(Date date) {
        this(date.getTime());
    }

    public long getMillis() {
        return millis;
    }

    public Date getDate() {
        return new Date(millis);
    }

    public String format(String pattern) {
        // Builds a new SimpleDateFormat on each call, using the default locale and the default
        // time zone, so the same millis can print differently on another device.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(getDate());
    }

    @Override
    public int compareTo(StopTime other) {
        return Long.compare(millis, other.millis);
    }

    @Override
    public boolean equals(Object obj) {
        // Equality looks only at millis, not at the class, so new StopTime(Long.MIN_VALUE) equals
        // UNSET. hashCode agrees because it hashes the same long.
        return obj instanceof StopTime && ((StopTime) obj).millis == millis;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(millis);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(millis);
    }

    public static final class Unset extends StopTime {
        public Unset() {
            super(Long.MIN_VALUE);
        }
    }
}
