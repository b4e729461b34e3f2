package app.core;

import android.database.Cursor;

/**
 * Turns the current row of the notification table into its item; NotificationStore keeps one per
 * stored type.
 */
public interface NotificationReader {
    NotificationItem read(Cursor cursor);
}
