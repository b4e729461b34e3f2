package de.allavan.uptrade.android.fahrinfo.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.core.IconLoader;
import app.core.NotificationItem;

import java.util.ArrayList;

public class BootCompletedReciever extends BroadcastReceiver {
   @Override
   public final void onReceive(Context context, Intent intent) {
      IconLoader loader = IconLoader.getInstance(context);
      loader.load();
      ArrayList<NotificationItem> notifications = loader.getItems();
      int i = 0;
      // Each stored notification is handed to the loader's handler to be scheduled again after
      // boot. The loader is loaded before it is read.
      for(int size = notifications.size(); i < size; i++) {
         NotificationItem item = notifications.get(i);
         loader.handler.schedule(item);
      }
   }
}
