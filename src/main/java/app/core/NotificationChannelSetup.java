/*
 * When release is called, registers through the injected NotificationManagerCompat the
 * notification channel whose id and title come from string resources. The channel has high
 * importance, the default notification sound, a badge, private lock-screen visibility and no
 * lights or vibration.
 */
package app.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Creates android notification channels.
 */
@ClassRetained2
public final class NotificationChannelSetup implements Releasable {
  public final Context context;
  public final NotificationManagerCompat notificationManager;

  public NotificationChannelSetup(
    @ClassRetainedMarker Context context,
    NotificationManagerCompat notifMgr
  ) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(notifMgr, "notifMgr");

    this.context = context;
    this.notificationManager = notifMgr;
  }

  @Override
  public void release() {
    Context context = this.context;
    String channelId = context
      .getString(R.string.eos_cibo__notif_channel_beout);
    Uri sound = Settings.System.DEFAULT_NOTIFICATION_URI;
    // getClass() here and below throws NullPointerException on a null reference before the channel
    // is built.
    channelId.getClass();
    AudioAttributes soundAttrs = Notification.AUDIO_ATTRIBUTES_DEFAULT;
    CharSequence name = context
      .getText(R.string.eos_cibo__notif_channel_beout_title);
    NotificationManagerCompat notificationManager = this.notificationManager;
    notificationManager.getClass();
    // NotificationChannel needs Android 8.0 (API 26) or later. Creating a channel whose id already
    // exists keeps user-controlled settings such as importance and sound, and updates only the
    // name and description.
    NotificationChannel channel = new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_HIGH);
    channel.setDescription(null);
    channel.setGroup(null);
    channel.setShowBadge(true);
    channel.setSound(sound, soundAttrs);
    channel.enableLights(false);
    channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
    channel.setVibrationPattern(null);
    channel.enableVibration(false);
    notificationManager.createNotificationChannel(channel);
  }
}
