/*
 * Wraps a DepartureInfo as a notification item. Title, time text, when and extras are all read
 * from the departure, and the departure is the only state written to a parcel and restored from
 * it.
 */
package app.core;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Notification for one departure, posted at its scheduled time; the id is the departure's hash.
 */
public class DepartureNotificationItem extends NotificationItem {
    public static final Parcelable.Creator<DepartureNotificationItem> CREATOR = new Parcelable.Creator<DepartureNotificationItem>() {
        public DepartureNotificationItem createFromParcel(Parcel parcel) {
            // Reads back what writeToParcel wrote, the single parcelable departure, using
            // DepartureInfo's class loader.
            return new DepartureNotificationItem((DepartureInfo) parcel.readParcelable(DepartureInfo.class.getClassLoader()));
        }

        public DepartureNotificationItem[] newArray(int i) {
            return new DepartureNotificationItem[i];
        }
    };
    public final DepartureInfo departure;

    public DepartureNotificationItem(DepartureInfo departure) {
        this.departure = departure;
    }

    /**
     * Milliseconds of the scheduled departure. getWhen returns this value, so the notification
     * carries the planned time rather than a delayed one.
     */
    public long currentTime() {
        return this.departure.getScheduledDatetime().getMillis();
    }

    @Override
    public int getId() {
        return this.departure.hashCode();
    }

    @Override
    public final long getWhen() {
        return currentTime();
    }

    @Override
    public String getTitle() {
        return this.departure.getPoint().getDisplayName();
    }

    @Override
    public String getText() {
        // Formatted with the pattern HH:mm, so the text shows the scheduled time without a date.
        return this.departure.getScheduledDatetime().format("HH:mm");
    }

    @Override
    public final PendingIntent getContentIntent() {
        return null;
    }

    @Override
    public String getTag() {
        // The tag is the runtime class name, so a subclass gets its own tag.
        return getClass().getSimpleName();
    }

    @Override
    public String getSubtitle() {
        // The subtitle repeats the title, the point's display name.
        return getTitle();
    }

    @Override
    public final LocationPoint getExtras() {
        return this.departure.getPoint();
    }

    @Override
    public final String getGroupKey() {
        // Every departure item shares the group key departures.
        return "departures";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(this.departure, flags);
    }
}
