/*
 * Shows a notification with a ticket's barcode image, optionally recoloured from the last reported
 * beacon. onTicketCreated stores the ticket and asks the repository wrapper for its details,
 * passing itself as the listener, and onTicketEvent posts a notification once details with an
 * aztec_barcode image arrive. The constructor registers for beacon results only when the backend
 * supports beacon inspection and coarse location is granted. Each result is stored, and it
 * rebuilds the notification when a ticket has already been rendered and the network time lies
 * within its validity. stop clears the stored beacon.
 */
package app.core;

import androidx.core.app.NotificationManagerCompat;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.beacon.BeaconColorMapper;
import de.rendavia.mticket.ticket.TickeosTicketActivity;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;

public class TicketNotificationManager implements SensorListener, TicketEventListener {
    public static TicketNotificationManager instance;
    public final WeakReference<Context> contextRef;
    public final NotificationManagerCompat notificationChannel;
    public final TicketRepositoryWrapperImpl ticketSync;
    public Ticket3 ticket;

    public PurchaseDetails ticketData;

    public TicketNotificationManager(Context context) {
        // Only the application context is kept, and it is held weakly.
        contextRef = new WeakReference<>(context.getApplicationContext());
        Context ctx = contextRef.get();
        notificationChannel = NotificationManagerCompat.from(ctx);
        ticketSync = new TicketRepositoryWrapperImpl(context);

        if (BackendRegistry.getCurrentBackend().hasBeaconTicketInspection())
            if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED)
                BleBeaconScanner.getInstance().addListener(context, this);
    }

    /**
     * The ID is 305 plus the sum of the purchase ID's char codes, so the same purchase always
     * gives the same notification ID and request code; for example, "AB" gives 305 + 65 + 66 =
     * 436.
     */
    public static int ticketNotificationId(Ticket3 ticket) {
        char[] chars = ticket.getPurchaseId().toCharArray();
        int id = 305;
        for (char aChar : chars)
            id += aChar;
        return id;
    }

    public final Notification buildNotification(Ticket3 ticket, PurchaseDetails i) {
        String aztec = i.getContent().getImages().containsKey("aztec_barcode") ? i.getContent().getImages().get("aztec_barcode") : "";
        Drawable drawable = BarcodeBitmapLoader.load(contextRef.get(), aztec);
        Bitmap bitmap;
        // A drawable that is not a bitmap is drawn into a new ARGB_8888 bitmap of its intrinsic
        // size.
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }

        // The beacon's major bytes are read as a short in ByteBuffer's default big-endian order
        // and mapped to a colour, and a colour of 0 means no recolouring.
        if (location != null) {
            var major = ByteBuffer.wrap(location.major).getShort();
            var color = BeaconColorMapper.getColor(major);
            var uiColor = color;
            if (uiColor != 0) {
                // Recolouring works on a mutable copy, so the loader's bitmap stays unchanged.
                var coloredBitmap = bitmap.copy(bitmap.getConfig(), true);
                int[] pixels = new int[coloredBitmap.getHeight() * coloredBitmap.getWidth()];
                coloredBitmap.getPixels(pixels, 0, coloredBitmap.getWidth(), 0, 0, coloredBitmap.getWidth(), coloredBitmap.getHeight());
                // Only pixels exactly equal to -16777216 are replaced with the beacon colour, and
                // all other pixels are kept.
                for (int y = 0; y < pixels.length; y++)
                    if (!(pixels[y] != -16777216))
                        pixels[y] = uiColor;
                coloredBitmap.setPixels(pixels, 0, coloredBitmap.getWidth(), 0, 0, coloredBitmap.getWidth(), coloredBitmap.getHeight());
                bitmap = coloredBitmap;
            }
        }


        int notificationId = ticketNotificationId(ticket);
        final Intent ticketIntent = new Intent(contextRef.get(), TickeosTicketActivity.class);
        ticketIntent.putExtra("ticket", ticket.getPurchaseId());
        // Using the notification ID as the request code gives each ticket its own pending intent,
        // and FLAG_UPDATE_CURRENT refreshes the ticket extra on reuse.
        final PendingIntent pendingIntent = PendingIntent.getActivity(contextRef.get(), notificationId,
                ticketIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.BigPictureStyle bStyle = new NotificationCompat.BigPictureStyle();
        bStyle.bigPicture(bitmap);
        bStyle.setBigContentTitle(NotificationBuilder.truncateText(ticket.getTitle()));
        bStyle.setSummaryText(NotificationBuilder.truncateText(ticket.getValidDatetimeString()));

        NotificationBuilder notificationBuilder = new NotificationBuilder(contextRef.get(), null);
        notificationBuilder.notification.icon = R.drawable.eos_ms_app_icon;
        notificationBuilder.contentTitle = NotificationBuilder.truncateText(ticket.getTitle());
        notificationBuilder.contentText = NotificationBuilder.truncateText(ticket.getValidDatetimeString());
        notificationBuilder.contentIntent = pendingIntent;
        notificationBuilder.setStyle(bStyle);

        var notification = notificationBuilder.build();

        // These fields record the last ticket actually rendered, and onResult rebuilds only after
        // they are set.
        this.ticket = ticket;
        this.ticketData = i;
        return notification;
    }

    public Ticket3 lastTicket;

    /**
     * This does nothing when the backend disables ticket notifications or the ticket is null.
     * Otherwise it keeps the ticket in lastTicket so that the asynchronous details can be paired
     * with it.
     */
    public final void onTicketCreated(Ticket3 ticket) {
        if (!BackendRegistry.getCurrentBackend().hasTicketNotifications())
            return;
        if (ticket == null)
            return;
        lastTicket = ticket;
        String ticketId = ticket.getPurchaseId();
        ticketSync.getTicketById(ticketId, this);
    }

    public Beacon location;

    @Override
    public final void stop() {
        location = null;
    }

    @Override
    public final void onTicketEvent(TicketEntry entry) {
        // The event is paired with lastTicket, the most recently created ticket, not with a ticket
        // taken from the entry.
        var ticket = lastTicket;
        var ticketData = entry.purchaseDetails;
        if (!BackendRegistry.getCurrentBackend().hasTicketNotifications())
            return;
        if (ticket == null || ticketData == null)
            return;
        // Without an aztec barcode image no notification is posted.
        if (!ticketData.getContent().getImages().containsKey("aztec_barcode"))
            return;


        int notificationId = ticketNotificationId(ticket);
        var notification = buildNotification(ticket, ticketData);
        // Posting again under the same ID replaces an earlier notification for that ticket.
        notificationChannel.notify(notificationId, notification);
    }

    @Override
    public final void onResult(Beacon s) {
        // The beacon is stored before any check, so it affects later builds even when this call
        // posts nothing.
        location = s;
        if (!BackendRegistry.getCurrentBackend().hasTicketNotifications())
            return;
        if (ticket == null || ticketData == null)
            return;

        var now = ServiceLocator.get(contextRef.get()).getNetworkTimeUtils().currentTime();
        // This posts only while the current time lies within the ticket's validity begin and
        // display end, both inclusive.
        if (!(ticket.getValidityBeginMillis() <= now && ticket.getDisplayValidEndMillis() >= now))
            return;

        int notificationId = ticketNotificationId(ticket);
        var notification = buildNotification(ticket, ticketData);
        notificationChannel.notify(notificationId, notification);
    }
}
