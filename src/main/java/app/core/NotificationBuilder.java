package app.core;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Collects notification fields and builds the platform Notification.
 */
public final class NotificationBuilder {
    /**
     * Text limit of 5 × 1024 = 5120 characters.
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
    public BigTextStyleBase style;
    public PendingIntent contentIntent;
    public Bundle extras;
    public int color = Color.TRANSPARENT;

    public NotificationBuilder(Context context, String channelId) {
        this.notification = new Notification();
        this.context = context;
        this.channelId = channelId;
        this.notification.when = System.currentTimeMillis();
        this.notification.audioStreamType = -1;
        this.priority = 0;
        this.legacyPeople = new ArrayList<>();
        this.showTimestamp = true;
    }

    /**
     * Keeps the first 5120 characters of longer text. Null and shorter text pass through
     * unchanged.
     */
    public static CharSequence truncateText(CharSequence text) {
        return (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH)
                ? text.subSequence(0, MAX_CHARSEQUENCE_LENGTH)
                : text;
    }

    public final Notification build() {
        NotificationBuilderCompat compatBuilder = new NotificationBuilderCompat(this);
        BigTextStyleBase style = compatBuilder.builder.style;
        if (style != null) {
            // The style is applied to the compat builder before the platform build. Its extras can
            // only be added afterwards, to the built notification.
            style.apply(compatBuilder);
        }
        Notification notification =
                NotificationBuilderCompat.IMPL.build(compatBuilder.platformBuilder);
        if (style != null) {
            Bundle extras = notification.extras;
            if (extras != null) {
                style.addCompatExtras(extras);
            }
        }
        return notification;
    }

    public final void addFlags(int mask) {
        // Flags are only ORed in, never cleared.
        notification.flags |= mask;
    }

    public final void setStyle(BigTextStyleBase style) {
        // Rebinds only a different style, which then gets a back-reference to this builder.
        if (this.style != style) {
            this.style = style;
            if (this.style != null) {
                this.style.setBuilder(this);
            }
        }
    }
}
