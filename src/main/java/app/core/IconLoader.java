package app.core;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import de.allavan.uptrade.android.fahrinfo.notification.NotificationAlarmReciever;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * The stored departure notifications and their alarms. Items are read from NotificationStore by
 * load; handler sets the alarm that makes NotificationAlarmReciever post an item at its time.
 */
public final class IconLoader {
    public static IconLoader instance;

    public final Context context;
    public final AlarmScheduler handler;
    public final Alarms alarms = new Alarms();
    /**
     * The items of the last load, by time, earliest first.
     */
    public final ArrayList<NotificationItem> items = new ArrayList<>();

    public IconLoader(Context context) {
        this.context = context;
        this.handler = new AlarmScheduler(context);
    }

    /**
     * Creates the shared instance for the application context, if there is none yet.
     */
    public static void initialize(Context context) {
        getInstance(context);
    }

    public static synchronized IconLoader getInstance(Context context) {
        if (instance == null) {
            instance = new IconLoader(context.getApplicationContext());
        }
        return instance;
    }

    public static NotificationStore store() {
        if (NotificationStore.instance == null) {
            NotificationStore.instance = new NotificationStore();
        }
        return NotificationStore.instance;
    }

    /**
     * Reads every stored notification again. A row whose type has no reader, or that cannot be
     * read, is skipped.
     */
    public final void load() {
        NotificationStore store = store();
        ArrayList<NotificationItem> loaded = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = store.getDatabase(false).query("notification", null, null, null, null, null, null);
            while (cursor.moveToNext()) {
                NotificationReader reader = store.handlers.get(cursor.getInt(cursor.getColumnIndex("type")));
                if (reader == null) {
                    continue;
                }
                try {
                    NotificationItem item = reader.read(cursor);
                    if (item != null) {
                        loaded.add(item);
                    }
                } catch (Exception e) {
                    ErrorLogger.logException("IconLoader", e);
                }
            }
        } catch (Exception e) {
            ErrorLogger.logException("IconLoader", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        Collections.sort(loaded, new Comparator<NotificationItem>() {
            @Override
            public int compare(NotificationItem first, NotificationItem second) {
                return Long.compare(first.getWhen(), second.getWhen());
            }
        });
        synchronized (this.items) {
            this.items.clear();
            this.items.addAll(loaded);
        }
    }

    public final ArrayList<NotificationItem> getItems() {
        return this.items;
    }

    /**
     * Removes the item from storage and from the loaded items, and cancels its alarm.
     */
    public final void delete(NotificationItem item) {
        store().delete(item);
        this.handler.cancel(item);
        synchronized (this.items) {
            this.items.remove(item);
        }
    }

    /**
     * Looks up loaded items by id.
     */
    public final class Alarms {
        /**
         * Returns the loaded item with this id, or null.
         */
        public final NotificationItem find(int id) {
            synchronized (items) {
                for (NotificationItem item : items) {
                    if (item.getId() == id) {
                        return item;
                    }
                }
            }
            return null;
        }
    }

    /**
     * Sets and cancels the AlarmManager alarms of notification items.
     */
    public static final class AlarmScheduler {
        public final Context context;

        public AlarmScheduler(Context context) {
            this.context = context;
        }

        /**
         * The receiver gets the item id as the extra "NotificationExtra" and reads the item from
         * NotificationStore. Scheduling an item again replaces its alarm.
         */
        public final void schedule(NotificationItem item) {
            AlarmManager alarmManager = (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.set(AlarmManager.RTC_WAKEUP, item.getWhen(), createIntent(item));
        }

        public final void cancel(NotificationItem item) {
            AlarmManager alarmManager = (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(createIntent(item));
        }

        public final PendingIntent createIntent(NotificationItem item) {
            Intent intent = new Intent(this.context, NotificationAlarmReciever.class);
            intent.putExtra("NotificationExtra", item.getId());
            // The item id is the request code, so each item has its own alarm.
            return PendingIntent.getBroadcast(this.context, item.getId(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
    }
}
