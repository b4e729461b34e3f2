/*
 * Posts a scheduled departure notification when its alarm broadcast arrives. The stored item is
 * looked up by the int extra "NotificationExtra", the departures channel is created if needed, and
 * the notification is posted under the item's id. The item is then deleted from the store and the
 * store's database is closed. Any exception along the way is logged, not thrown.
 */
package de.allavan.uptrade.android.fahrinfo.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import app.core.NotificationItem;
import app.core.NotificationStore;
import app.core.ErrorLogger;

public class NotificationAlarmReciever extends BroadcastReceiver {
   @Override
   public final void onReceive(Context context, Intent intent) {
      try {
         // The static store may not exist yet in this process, so it is created before it is used.
         if (NotificationStore.instance == null) {
            NotificationStore.instance = new NotificationStore();
         }
         NotificationStore store = NotificationStore.instance;
         NotificationItem item = store.getNotification(intent.getIntExtra("NotificationExtra", -1));
         // A missing extra gives -1. If no item matches the id, nothing is shown.
         if (item == null) {
            return;
         }
         String channelName;
         String channelIdentifier;
         NotificationManager manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
         // The channel id is the app name with spaces turned into underscores, lowercased, plus
         // "_departures"; an app name "Fahr Info" would give "fahr_info_departures".
         channelName = context.getString(R.string.app_name).replace(" ", "_");
         channelIdentifier = channelName.toLowerCase() + "_departures";
         channelName = context.getString(R.string.app_name) + " Abfahrtsmonitor";
         // The channel is created only when absent, so the light and vibration settings below
         // apply only on first creation.
         if(manager.getNotificationChannel(channelIdentifier) == null) {
            NotificationChannel channel = new NotificationChannel(channelIdentifier, channelName, NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setLightColor(context.getColor(R.color.theme_primary));
            channel.setVibrationPattern(new long[]{0, 250, 250, 250});
            channel.enableVibration(true);
            manager.createNotificationChannel(channel);
         }
         Notification notification = item.buildNotification(context, channelIdentifier);
         manager.notify(item.getId(), notification);
         // Deleting the item after posting it means each stored item produces one notification.
         store.delete(item);
         store.getDatabase(true).close();
      } catch (Exception e) {
         ErrorLogger.logException("NotificationAlarmReciever", e);
      }
   }
}
