/*
 * Base for parcelable notification entries. Subclasses supply the id, time, texts, tap intent and
 * other data, and buildNotification turns them into a platform Notification on a given channel.
 * toString shows the id, the formatted time, the text and the milliseconds left until that time.
 * Parceling writes only the parcelFlags int, so any further state is written only if a subclass
 * overrides writeToParcel.
 */
package app.core;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.text.DateFormat;
import java.util.Date;
import androidx.core.app.NotificationCompat;

public abstract class NotificationItem implements Parcelable {
    public int parcelFlags;

    public NotificationItem() {
    }

    public NotificationItem(int i) {
    }

    public abstract int getId();

    public abstract long getWhen();

    public abstract String getTitle();

    public abstract String getText();

    public abstract PendingIntent getContentIntent();

    public abstract String getTag();

    public abstract String getSubtitle();

    public abstract LocationPoint getExtras();

    public abstract String getGroupKey();

    public final Notification buildNotification(Context context, String channelId) {
        // getId, getTag, getExtras and getGroupKey are not read here.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        builder.setDefaults(Notification.DEFAULT_SOUND);
        builder.setSmallIcon(R.drawable.ic_notification_active);
        String title = getTitle();
        // The title is used only as the ticker; the content title comes from getSubtitle.
        builder.setTicker(title);
        builder.setWhen(getWhen());
        builder.setContentTitle(getSubtitle());
        builder.setContentText(getText());
        // Notification.FLAG_AUTO_CANCEL
        builder.setAutoCancel(true);
        builder.setContentIntent(getContentIntent());
        return builder.build();
    }

    @Override
    public final String toString() {
        String name = getClass().getSimpleName();
        // remaining is when minus now, so it goes negative once the time has passed; an item due
        // 5000 ms ago prints remaining=-5000ms.
        return name + "{id=" + getId() + ", when=" + DateFormat.getDateTimeInstance().format(new Date(getWhen())) + ", text=" + getText() + ", remaining=" + (getWhen() - System.currentTimeMillis()) + "ms}";
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.parcelFlags);
    }
}
