/*
 * Posts and withdraws the vehicle-left notification. execute posts it under one fixed id when
 * system notifications are enabled and the user's preference is on. onChanged cancels that id once
 * the new state is not running. release registers this object with the service as both observer
 * and listener.
 */
package app.core;

import dagger.Lazy;
import androidx.core.app.NotificationManagerCompat;
import android.content.Context;
import android.content.SharedPreferences;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import kotlin.jvm.internal.Intrinsics;

public final class VehicleLeftNotifier implements Releasable, Callback5, ChangeListener3 {
   public final Context context;
   public final Lazy<ServiceFacade> xiXoService;
   public final NotificationManagerCompat beaconStatus;
   public final SharedPreferences preferences;

   public VehicleLeftNotifier(@ClassRetainedMarker Context context, SharedPreferences preferences, NotificationManagerCompat beaconStatus, Lazy<ServiceFacade> xiXoService) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(xiXoService, "xiXoService");
      this.context = context;
      this.xiXoService = xiXoService;
      this.beaconStatus = beaconStatus;
      this.preferences = preferences;
   }

   @Override
   public final void execute() {
      NotificationManagerCompat beaconStatus = this.beaconStatus;
      if (beaconStatus.areNotificationsEnabled()) {
         // An unset preference reads as false, so no notification is posted until the setting is
         // stored as true.
         if (this.preferences.getBoolean("vehicleLeftNotificationSetting", false)) {
            Context context = this.context;
            NotificationBuilder builder = NotificationFactory.createBuilder(context, R.id.eos_cibo__notif_beacon_left);
            builder.contentTitle = NotificationBuilder.truncateText(context.getText(R.string.eos_cibo__beacon_left_notif_title));
            builder.contentText = NotificationBuilder.truncateText(context.getText(R.string.eos_cibo__beacon_left_notif_message));
            // Besides the collapsed content text, the expanded view shows the full message through
            // BigTextStyle.
            BigTextStyle style = new BigTextStyle();
            style.bigText = NotificationBuilder.truncateText(context.getText(R.string.eos_cibo__beacon_left_notif_message));
            builder.setStyle(style);
            // Posting again under the same id replaces any notification already shown rather than
            // adding a second one.
            beaconStatus.notify(R.id.eos_cibo__notif_beacon_left, builder.build());
         }
      }
   }

   @Override
   public final void onChanged(StateType oldState, StateType newState) {
      if (!newState.isRunning()) {
         // Cancelling an id with nothing shown has no effect, so this can run on every non-running
         // state.
         this.beaconStatus.cancel(R.id.eos_cibo__notif_beacon_left);
      }
   }

   @Override
   public final void release() {
      Lazy<ServiceFacade> xiXoService = this.xiXoService;
      // The Lazy service is resolved on the first get, and both registrations go to the service it
      // returns.
      xiXoService.get().addObserver(this);
      xiXoService.get().setListener(this);
   }
}
