package de.rendavia.mticket.model.ticket.security;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;

/**
 * A TicketSecurityProvider allows to acquire a bitmap with a secured barcode content
 */
public interface TicketSecurityProvider {

    /**
     * Start initialisation.
     */
    void startInitialisation(@NonNull final Context pCtx);

    /**
     * Returns true if the device has already done the initialisation process
     */
    boolean isInitialisationDone();

    /**
     * Add a ticketSecurityInitialisation listener to provide callbacks of the initialisation process
     */
    boolean addInitialisationListener(TicketSecurityInitialisationListener pListener);

    /**
     * Removes a ticketSecurityInitialisation listener to not provide callbacks of the initialisation process anymore
     */
    boolean removeInitialisationListener(TicketSecurityInitialisationListener pListener);

    /**
     * Returns the name of the provider.
     */
    String getProviderName();

    /**
     * Returns whether the provider is ready to secure tickets for the given date.
     *
     * @return true if the provider is ready to generate secured barcodes
     */
    boolean isReadyToSecureTickets(@Nullable Date pDate);

    /**
     * Make the provider ready to generate secured barcodes.
     */
    void makeReadyToSecure(@NonNull final Context pCtx, @Nullable Date pDate);

    /**
     * Add a listener which will be called when status changes to ready to secure again
     */
    boolean addReadyToSecureListener(TicketSecurityReadyToSecureListener pListener);

    /**
     * Remove a listener which will be called when status changes to ready to secure again
     */
    boolean removeReadyToSecureListener(TicketSecurityReadyToSecureListener pListener);

    /**
     * Returns the bitmap containing the secured barcode
     */
    Bitmap getSecuredTicketBitmap(@NonNull final String pTicketData, @Nullable final String pTicketPartnerId);

    /**
     * @return the device identifier
     */
    String getDeviceIdentifier();

    /**
     * @return the expiration date of the current certificate
     */
    Date getCertificateExpirationDate();
}
