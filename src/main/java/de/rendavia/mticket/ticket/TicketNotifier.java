package de.rendavia.mticket.ticket;

import android.Manifest;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.beacon.BeaconColorMapper;
import de.rendavia.mticket.common.GraphicUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.helper.EosViewUtils;
import de.rendavia.mticket.model.ticket.BaseTicket;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.model.ticket.BaseTicketTemplate;

import app.core.Beacon;
import app.core.BleBeaconScanner;
import app.core.SensorListener;
import eos.DrawableIds;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;

/**
 * Handles and displays ticket notifications.
 * <p>
 * Singleton which displays and updates ticket notifications if the notification control is
 * supported by backend.
 */
public class TicketNotifier implements SensorListener, TicketDbCallback {
    private static final String TAG = "TicketNotifier";

    /**
     * Created lazily on the first getInstance call; contexts passed to later calls are ignored.
     */
    private static TicketNotifier sInstance;
    private WeakReference<Context> mContext;
    private NotificationManagerCompat mNotificationManager;
    private Beacon mBeaconScanResult;

    private BaseTicketMeta mLastTicketMeta;
    private BaseTicketTemplate mLastTicketTemplate;
    private BaseTicketMeta mMeta;

    private TicketDbTask mTicketDbTask;

    /**
     * Private constructor
     *
     * @param context Context
     */
    private TicketNotifier(Context context) {
        // Keeps the application context rather than the caller's, since the singleton outlives any
        // activity.
        this.mContext = new WeakReference<>(context.getApplicationContext());
        this.mNotificationManager = NotificationManagerCompat.from(mContext.get());

        // start beacon inspection
        if (BackendManager.getActiveBackend().hasFeatureBeaconTicketInspection() &&
                ContextCompat.checkSelfPermission(context,
                        Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Registration happens once, in the constructor, so the beacon feature and location
            // permission are checked only when the first instance is built.
            BleBeaconScanner.getInstance().addListener(context, this);
        }
    }

    /**
     * Returns the aztec barcode encoded as a string for the large icon notification of the barcode.
     *
     * @param ticketTemplate ticket template
     * @return aztec barocde
     */
    private String getAztecBarcode(BaseTicketTemplate ticketTemplate) {
        if (isAztecBarcodeImageAvailable(ticketTemplate)) {
            return ticketTemplate.getContent().getImages().get("aztec_barcode");
        }
        // An empty string means no barcode image, which the caller turns into a drawable.
        return "";
    }

    /**
     * Returns the single instance of this class.
     *
     * @param context context
     * @return single instance
     */
    public static TicketNotifier getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TicketNotifier(context);
        }
        return sInstance;
    }

    /**
     * Computes a (hopefully unique) notification id for the provided ticket.
     *
     * @param ticket The ticket to check
     * @return A unique id for the notification
     */
    private int getNofitifationId(BaseTicketMeta ticket) {
        // The id is 305 plus the sum of the purchase id's character codes. For example, "AB" gives
        // 305 + 65 + 66 = 436, and so does "BA", so ids made of the same characters share one
        // notification slot.
        int id = 305;
        for (char c : ticket.getPurchaseId().toCharArray()) {
            id += c;
        }
        LogCat.v(TAG, "getNofitifationId()" + id);
        return id;
    }

    /**
     * Generate notification by meta data and ticket template
     *
     * @param ticketMeta metadata
     * @param ticketTemplate template
     * @return created notification
     */
    private Notification getNotification(BaseTicketMeta ticketMeta, BaseTicketTemplate ticketTemplate) {
        Drawable d = EosViewUtils.convertBase64ToDrawable(mContext.get(), getAztecBarcode(ticketTemplate));
        Bitmap bm = GraphicUtils.convertDrawableToBitmap(d);
        if (mBeaconScanResult != null) {
            int color = BeaconColorMapper.getColor(ByteBuffer.wrap(mBeaconScanResult.major).getShort());
            // Zero means the beacon major has no mapped colour, and the barcode stays black.
            if (color != 0) {
                // Recolours the black barcode pixels so the current inspection shows in the
                // notification.
                bm = GraphicUtils.replaceColor(bm, Color.BLACK, color);
            }
        }
        int notificationId = getNofitifationId(ticketMeta);

        // The intent fired when the user taps on the notification
        Intent notificationIntent = new Intent(mContext.get(), TickeosTicketActivity.class);
        notificationIntent.putExtra("ticket", ticketMeta.getPurchaseId());
        // The notification id doubles as the request code, giving each ticket its own
        // PendingIntent. FLAG_UPDATE_CURRENT refreshes the "ticket" extra when that code is
        // reused.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext.get(),
                notificationId, notificationIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        // Set the bitmap as a BigPicture on the builder
        NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle().
                bigPicture(bm).
                setBigContentTitle(ticketMeta.getTitle()).
                setSummaryText(ticketMeta.getValidDatetimeString());

        // Build the notification
        Notification notification = new NotificationCompat.Builder(mContext.get()).
                        setSmallIcon(DrawableIds.eos_ms_app_icon).
                        setContentTitle(ticketMeta.getTitle()).
                        setContentText(ticketMeta.getValidDatetimeString()).
                        setContentIntent(pendingIntent).
                        setStyle(style).
                        build();

        // Remembered so a later beacon scan can redraw the same ticket with a new colour.
        this.mLastTicketMeta = ticketMeta;
        this.mLastTicketTemplate = ticketTemplate;

        return notification;
    }

    /**
     * @return {@code true}, if the ticket template contains the modifying key ("aztec_barcode") of the aztec barcode image,
     * otherwise {@code false}
     */
    private boolean isAztecBarcodeImageAvailable(BaseTicketTemplate ticketTemplate) {
        return ticketTemplate.getContent().getImages().containsKey("aztec_barcode");
    }

    /**
     * Query the database for a ticket with given id.
     * @param purchaseId identifies the downloaded ticket
     */
    private void loadTicketFromDb(@NonNull String purchaseId) {
        // Only one load runs at a time; a request made while one is running is not queued.
        if (mTicketDbTask == null || !mTicketDbTask.isRunning()) {
            mTicketDbTask = new TicketDbTask(this, mContext.get().getApplicationContext(), purchaseId);
            mTicketDbTask.execute();
        }
    }

    /**
     * Updates a potentially outdated notification.
     * This should only be called when there is an active notification.
     */
    private void updateLastNotification() {
        if (BackendManager.getActiveBackend().hasFeatureTicketNotifications()) {
            // A ticket that is no longer valid is not redrawn, even when a beacon result arrives.
            if (this.mLastTicketMeta != null && this.mLastTicketTemplate != null && this.mLastTicketMeta.isValid()) {
                mNotificationManager.notify(
                        getNofitifationId(this.mLastTicketMeta),
                        getNotification(this.mLastTicketMeta, this.mLastTicketTemplate)
                );
            }
        }
    }


    /**
     * This event is called by BeaconTicketInspection to tell the value of the most recent scan.
     * <p>
     * This will update the color of the aztec code on the ticket notification.
     *
     * @param beaconScanResult result of the scan
     */
    @Override
    public void onResult(Beacon beaconScanResult) {
        // Stored before the redraw because getNotification reads the colour from this field.
        mBeaconScanResult = beaconScanResult;
        updateLastNotification();
    }

    /**
     * This event is called by BeaconTicketInspection when the inspection of the ticket has
     * finished.
     * <p>
     * When finished, the color is reseted to default.
     */
    @Override
    public void stop() {
        // Nothing is redrawn here; the default colour appears with the next notify.
        mBeaconScanResult = null;
    }

    /**
     * Sends a notification only by meta data
     *
     * @param ticketMeta metadata of a ticket
     */
    public void sendNotification(BaseTicketMeta ticketMeta) {
        if (BackendManager.getActiveBackend().hasFeatureTicketNotifications()) {
            if (ticketMeta != null) {
                // Kept in a field because the database callback only receives the ticket, not this
                // meta data.
                mMeta = ticketMeta;
                loadTicketFromDb(mMeta.getPurchaseId());
            }
        }
    }

    @Override
    public void onTicketLoaded(BaseTicket ticket) {
        // the ticket may not be stored in the database
        if (ticket == null) {
            return;
        }
        // Pairs the loaded template with the meta data most recently passed to sendNotification.
        sendNotification(mMeta, ticket.getTemplateObject());
    }

    /**
     * Sends a notification by meta data and ticket template
     *
     * @param ticketMeta     metadata
     * @param ticketTemplate template
     */
    public void sendNotification(BaseTicketMeta ticketMeta, BaseTicketTemplate ticketTemplate) {
        if (BackendManager.getActiveBackend().hasFeatureTicketNotifications()) {
            // Without an aztec barcode image in the template, no notification is posted at all.
            if (ticketMeta != null && ticketTemplate != null && isAztecBarcodeImageAvailable(ticketTemplate)) {
                mNotificationManager.notify(
                        getNofitifationId(ticketMeta),
                        getNotification(ticketMeta, ticketTemplate)
                );
            }
        }
    }
}
