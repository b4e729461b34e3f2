/*
 * Acts as a ticket security provider whose methods sign or encrypt nothing: initialisation only
 * stores a hashed device identifier and marks itself done, and a secured ticket string is
 * Base64-decoded and drawn as an Aztec barcode. One instance is created lazily by getInstance and
 * shared, and its constructor already runs init. Two listener lists, one for initialisation and
 * one for readiness to secure, are notified synchronously on the calling thread. Readiness equals
 * initialisation being done, and certificate data is always absent.
 */
package de.rendavia.mticket.motics;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.rendavia.mticket.barcodescanner.BarcodeGeneratorAccessor;
import de.rendavia.mticket.helper.DeviceId;
import de.rendavia.mticket.model.ticket.security.TicketSecurityInitialisationListener;
import de.rendavia.mticket.model.ticket.security.TicketSecurityProvider;
import de.rendavia.mticket.model.ticket.security.TicketSecurityReadyToSecureListener;
import de.rendavia.mticket.model.ticket.security.motics.MoticsCertificate;

import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MoticsAccessor implements TicketSecurityProvider {
    private static final String TAG = "MoticsAccessor";

    /**
     * Created by the first getInstance call; every later call returns it and ignores its context.
     */
    private static MoticsAccessor sInstance = null;

    /**
     * Empty until init stores the hashed device id; returned as is by getDeviceIdentifier.
     */
    private String mDeviceIdentifier;
    /**
     * The single flag behind both isInitialisationDone and isReadyToSecureTickets.
     */
    private boolean mInitDone = false;

    /**
     * Copy-on-write lists iterate over a snapshot, so adding or removing listeners while a notify
     * loop runs neither throws nor changes that loop.
     */
    private final List<TicketSecurityInitialisationListener> mInitListeners = new CopyOnWriteArrayList<>();
    private final List<TicketSecurityReadyToSecureListener> mReadyToSecureListeners = new CopyOnWriteArrayList<>();

    /**
     * Runs init at once, so no listener can be registered yet and the success notification sent
     * here reaches nobody.
     */
    private MoticsAccessor(final Context context) {
        mDeviceIdentifier = "";
        init(context);
    }

    public static MoticsAccessor getInstance(final Context context) {
        if (sInstance == null) {
            sInstance = new MoticsAccessor(context);
        }

        return sInstance;
    }

    /**
     * Stores the hashed id, sets the flag, then reports success with error code 0 and no message;
     * the flag is set first so listeners that check it see true.
     */
    private void init(final Context context) {
        mDeviceIdentifier = DeviceId.getHashedDeviceId(context);

        mInitDone = true;
        notifyInitialisationListener(true, 0, null);
    }

    /**
     * Calls one of the two callbacks on each registered listener, in registration order, on the
     * caller's thread.
     */
    private void notifyInitialisationListener(final boolean success, final int errorCode,
                                              final String message) {
        for (final TicketSecurityInitialisationListener listener : mInitListeners) {
            if (success) {
                listener.onTicketSecurityInitialisationSuccessful();
            } else {
                listener.onTicketSecurityInitialisationFailed(errorCode, message);
            }
        }
    }

    private void notifyReadyToSecureListener(final boolean success, final int errorCode,
                                             final String message) {
        for (final TicketSecurityReadyToSecureListener listener : mReadyToSecureListeners) {
            if (success) {
                listener.onReadyToSecureSuccessful();
            } else {
                listener.onReadyToSecureFailed(errorCode, message);
            }
        }
    }

    private void reset() {
        mDeviceIdentifier = "";
        mInitDone = false;
    }

    @Override
    public boolean addInitialisationListener(final TicketSecurityInitialisationListener listener) {
        return mInitListeners.add(listener);
    }

    @Override
    public boolean addReadyToSecureListener(final TicketSecurityReadyToSecureListener listener) {
        return mReadyToSecureListeners.add(listener);
    }

    @Override
    public String getDeviceIdentifier() {
        return mDeviceIdentifier;
    }

    /**
     * No certificate exists, so there is no expiry date to report.
     */
    @Override
    public Date getCertificateExpirationDate() {
        return null;
    }

    /**
     * securedTicket must be Base64 text under the DEFAULT flags; the decoded bytes are the Aztec
     * payload, and ticketVersion does not change the result.
     */
    @Override
    public Bitmap getSecuredTicketBitmap(@NonNull final String securedTicket,
                                         @Nullable final String ticketVersion) {
        return BarcodeGeneratorAccessor.getAztecBarcodeBitmap(
                Base64.decode(securedTicket, Base64.DEFAULT));
    }

    /**
     * Get the MoticsCertificate model.
     *
     * @return always null
     */
    public MoticsCertificate getCertificate() {
        return null;
    }

    @Override
    public String getProviderName() {
        return "VDV Motics / Mobile+ (Off)";
    }

    @Override
    public boolean isInitialisationDone() {
        return mInitDone;
    }

    /**
     * The validity end is not checked; readiness depends only on initialisation.
     */
    @Override
    public boolean isReadyToSecureTickets(@Nullable final Date maxTicketValidityEnd) {
        return mInitDone;
    }

    @Override
    public void makeReadyToSecure(final Context context, @Nullable final Date maxTicketValidityEnd) {
        if (!isInitialisationDone()) {
            init(context);
            this.addInitialisationListener(new TicketSecurityInitialisationListener() {
                @Override
                public void onTicketSecurityInitialisationFailed(final int errorCode, final String message) {
                    notifyReadyToSecureListener(false, errorCode, message);
                }

                @Override
                public void onTicketSecurityInitialisationSuccessful() {
                    makeReadyToSecure(context, maxTicketValidityEnd);
                }
            });
        } else {
            // Already initialised, so readiness is reported as successful right away.
            notifyReadyToSecureListener(true, 0, null);
        }
    }

    @Override
    public boolean removeInitialisationListener(final TicketSecurityInitialisationListener listener) {
        return mInitListeners.remove(listener);
    }

    @Override
    public boolean removeReadyToSecureListener(final TicketSecurityReadyToSecureListener listener) {
        return mReadyToSecureListeners.remove(listener);
    }

    /**
     * Each call repeats init and notifies the initialisation listeners again.
     */
    @Override
    public void startInitialisation(@NonNull final Context context) {
        init(context);
    }

}
