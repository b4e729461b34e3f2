/*
 * Collects notification settings in public fields and turns them into a Notification through
 * NotificationCompat.Builder in build. Flags are gathered on an internal Notification by addFlags
 * and ORed into the built one. The internal object also carries the timestamp and small icon that
 * build copies.
 */
package app.core;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;

public final class NotificationBuilder {
    /**
     * truncateText cuts text longer than 5 * 1024 = 5120 characters.
     */
    public static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;
    @Deprecated
    public final ArrayList<String> legacyPeople;
    public final ArrayList<NotificationAction> actions = new ArrayList<>();
    public final ArrayList<CompatPerson> persons = new ArrayList<>();
    public final boolean showTimestamp;
    public final boolean showWhen = true;
    public final Context context;
    public final ArrayList<NotificationAction> invisibleActions = new ArrayList<>();
    public boolean localOnly = false;
    public final Notification notification;
    public String channelId;
    public CharSequence contentText;
    public CharSequence contentTitle;
    public int priority;
    public NotificationCompat.Style style;
    public PendingIntent contentIntent;
    public Bundle extras;
    public int color = Color.TRANSPARENT;

    public NotificationBuilder(Context context, String channelId) {
        this.notification = new Notification();
        this.context = context;
        this.channelId = channelId;
        // Stamps the creation time, which build passes to setWhen, so the shown time is when this
        // builder was made unless when is changed.
        this.notification.when = System.currentTimeMillis();
        this.notification.audioStreamType = -1;
        this.priority = 0;
        this.legacyPeople = new ArrayList<>();
        this.showTimestamp = true;
    }

    public static CharSequence truncateText(CharSequence text) {
        // Returns null or short text unchanged; a 6000-character text comes back as its first 5120
        // characters.
        return (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH)
                ? text.subSequence(0, MAX_CHARSEQUENCE_LENGTH)
                : text;
    }

    public final Notification build() {
        NotificationCompat.Builder compatBuilder = new NotificationCompat.Builder(this.context, this.channelId)
                .setWhen(this.notification.when)
                .setShowWhen(this.showWhen)
                .setSmallIcon(this.notification.icon)
                .setContentTitle(this.contentTitle)
                .setContentText(this.contentText)
                .setContentIntent(this.contentIntent)
                .setPriority(this.priority)
                .setColor(this.color)
                .setLocalOnly(this.localOnly)
                .setStyle(this.style);
        // Actions are added in list order, each with its icon, title and intent.
        for (NotificationAction action : this.actions) {
            compatBuilder.addAction(action.icon, action.title, action.actionIntent);
        }
        if (this.extras != null) {
            compatBuilder.addExtras(this.extras);
        }
        Notification notification = compatBuilder.build();
        // OR keeps the flags NotificationCompat set and adds those collected by addFlags.
        notification.flags |= this.notification.flags;
        return notification;
    }

    public final void addFlags(int mask) {
        // Flags accumulate on the internal notification and only reach the result when build runs.
        notification.flags |= mask;
    }

    public final void setStyle(NotificationCompat.Style style) {
        this.style = style;
    }
}
