package de.rendavia.mticket.secureticketing;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.rendavia.mticket.barcodescanner.BarcodeGeneratorAccessor;
import de.rendavia.mticket.helper.DeviceId;
import de.rendavia.mticket.model.ticket.security.TicketSecurityInitialisationListener;
import de.rendavia.mticket.model.ticket.security.TicketSecurityProvider;
import de.rendavia.mticket.model.ticket.security.TicketSecurityReadyToSecureListener;

import java.util.Date;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * @description Dummy accessor for the secure mobile ticketing library.
 */

public class SecureTicketingAccessor implements TicketSecurityProvider
{
	private static final String TAG = "SecureTicketingAccessor";

	/**
	 * A single instance is created on the first getInstance call. The context passed on later
	 * calls is ignored.
	 */
	private static SecureTicketingAccessor sInstance;

	/**
	 * Copy-on-write lists let the main-thread loops iterate a snapshot while other threads add or
	 * remove listeners.
	 */
	private final CopyOnWriteArrayList<TicketSecurityInitialisationListener> mInitDoneListeners = new CopyOnWriteArrayList<>();
	private final CopyOnWriteArrayList<TicketSecurityReadyToSecureListener> mReadyToSecureListeners = new CopyOnWriteArrayList<>();


	/**
	 * This value is refreshed on every startInit call.
	 */
	private String mTechnicalClientId;

	private boolean mIsInitDone;

	/**
	 * The dynamic data is Base64-decoded with default flags, and the raw bytes become the barcode
	 * payload. Malformed Base64 makes Base64.decode throw IllegalArgumentException.
	 */
	private byte[] getDynamicTicket(final String dynamicData)
	{
		// interpret dynamicData as plain ticket code
		// as long as there is no real implementation
		return Base64.decode(dynamicData, 0);
	}

	public static SecureTicketingAccessor getInstance(Context context)
	{
		if (sInstance == null)
		{
			sInstance = new SecureTicketingAccessor(context);
		}

		return sInstance;
	}

	private SecureTicketingAccessor(Context context)
	{
		// Initialisation runs in the constructor, so isInitialisationDone is already true when
		// getInstance returns.
		startInit(context);
	}

	private void notifyInitDoneListener(final boolean success, final int errCode, final String errMsg)
	{
		// The flag is set before the post, so isInitialisationDone reports true before any
		// listener has been called.
		mIsInitDone = true;
		Handler h = new Handler(Looper.getMainLooper());
		// Listeners are always called later on the main thread, never inside the caller. The list
		// is read when the posted task runs, so listeners added in between are also called.
		h.post(() ->
		{
			for (TicketSecurityInitialisationListener listener : mInitDoneListeners)
			{
				if (success)
				{
					// initialisation was successful
					listener.onTicketSecurityInitialisationSuccessful();
				}
				else
				{
					// initialisation had failed
					listener.onTicketSecurityInitialisationFailed(errCode, errMsg);
				}
			}
		});
	}

	private void notifyReadyToSecureListener(final boolean success, final int errCode, final String errMsg)
	{
		Handler h = new Handler(Looper.getMainLooper());
		h.post(() ->
		{
			for (TicketSecurityReadyToSecureListener listener : mReadyToSecureListeners)
			{
				if (success)
				{
					// ready to secure tickets
					listener.onReadyToSecureSuccessful();
				}
				else
				{
					// secure tickets not possible
					listener.onReadyToSecureFailed(errCode, errMsg);
				}
			}
		});
	}

	private void startInit(Context context)
	{
		// Use the hashed device id as technicalClientId.
		mTechnicalClientId = DeviceId.getHashedDeviceId(context);
			// dummy implementation
			mIsInitDone = true;
			// On success the error code is 0 and the message is null.
			notifyInitDoneListener(true, 0, null);
	}

	/**
	 * Adds a TicketSecurityInitialisationListener.
	 *
	 * @param initialisationListener The TicketSecurityInitialisationListener
	 * @return true if listener was added
	 */
	@Override
	public boolean addInitialisationListener(TicketSecurityInitialisationListener initialisationListener)
	{
		if (initialisationListener == null)
		{
			throw new IllegalArgumentException("listener can not be null");
		}

		// Duplicates are accepted, and a listener added twice is called twice.
		return mInitDoneListeners.add(initialisationListener);
	}

	/**
	 * Adds a TicketSecurityReadyToSecureListener
	 *
	 * @param readyToSecureListener The ReadyToSecureListener
	 * @return true if listener was added
	 */
	@Override
	public boolean addReadyToSecureListener(TicketSecurityReadyToSecureListener readyToSecureListener)
	{
		if (readyToSecureListener == null)
		{
			throw new IllegalArgumentException("listener can not be null");
		}

		return mReadyToSecureListeners.add(readyToSecureListener);
	}

	@Override
	public String getDeviceIdentifier()
	{
		return mTechnicalClientId;
	}

	/**
	 * Returns the ticket bitmap as Aztec barcode of the Base64 decoded ticket data
	 *
	 * @param ticketData The Base64 encoded ticket data
	 * @param extraData  Additional data; not used in the dummy implementation
	 * @return The barcode bitmap
	 */
	@Override
	public Bitmap getSecuredTicketBitmap(@NonNull String ticketData, @Nullable String extraData)
	{
		// The Aztec barcode encodes the decoded ticket bytes unchanged, and extraData is ignored.
		return BarcodeGeneratorAccessor.getAztecBarcodeBitmap(getDynamicTicket(ticketData));
	}

	/**
	 * Returns whether the initialisation has finished after calling the method startInitialisation
	 *
	 * @return True if the initialisation has finished
	 */
	@Override
	public boolean isInitialisationDone()
	{
		return mIsInitDone;
	}

	/**
	 * Return whether tickets can be secured or not
	 *
	 * @param secureDate Date at which tickets should be secured
	 * @return true if tickets can be secured; false otherwise
	 */
	@Override
	public boolean isReadyToSecureTickets(Date secureDate)
	{
		// secureDate is ignored, and readiness equals the init flag.
		return mIsInitDone; // dummy impl
	}

	/**
	 * Tells the Ticket Security Provider to make itself ready to secure. The ready to secure listeners get informed with
	 * onReadyToSecureSuccessful or onReadyToSecureFailed depending on the result of the initialisation.
	 *
	 * @param secureDate The date up to when the library shall be ready to secure
	 */
	@Override
	public void makeReadyToSecure(Context context, Date secureDate)
	{
		// This listener removes itself on its first notification, so each listener added this way
		// fires ready-to-secure notifications only once.
		addInitialisationListener(new TicketSecurityInitialisationListener()
		{
			@Override
			public void onTicketSecurityInitialisationFailed(final int errorCode, final String errorMessage)
			{
				removeInitialisationListener(this);
				notifyReadyToSecureListener(false, errorCode, errorMessage);
			}

			@Override
			public void onTicketSecurityInitialisationSuccessful()
			{
				removeInitialisationListener(this);
				notifyReadyToSecureListener(true, 0, null);
			}
		});
		// The listener is registered before startInit, so the posted notification reaches it.
		startInit(context);
	}

	/**
	 * Removes a listener for ticket security initialisation
	 *
	 * @param initialisationListener The TicketSecurityInitialisationListener which shall be removed
	 * @return true if listener was found and removed; false otherwise (maybe it has not been added)
	 */
	@Override
	public boolean removeInitialisationListener(TicketSecurityInitialisationListener initialisationListener)
	{
		if (initialisationListener == null)
		{
			throw new IllegalArgumentException("listener can not be null");
		}

		// Only the first occurrence is removed. A listener added twice stays registered once.
		return mInitDoneListeners.remove(initialisationListener);
	}

	/**
	 * Removes a listener for ready to secure ticket security
	 *
	 * @param readyToSecureListener The TicketSecurityReadyToSecureListener which shall be removed
	 * @return true if listener was found and removed; false otherwise (maybe it has not been added)
	 */
	@Override
	public boolean removeReadyToSecureListener(TicketSecurityReadyToSecureListener readyToSecureListener)
	{
		if (readyToSecureListener == null)
		{
			throw new IllegalArgumentException("listener can not be null");
		}

		return mReadyToSecureListeners.remove(readyToSecureListener);
	}

	/**
	 * <p>Starts initialising the library itself. The initialisation listeners get called at onTicketSecurityInitialisationSuccessful on the main thread when it has finished.</p>
	 *
	 * @param applicationContext The application context in which the library shall initialise
	 */
	@Override
	public void startInitialisation(@NonNull Context applicationContext)
	{
		startInit(applicationContext);
	}

	/**
	 * Returns certificate expiration date.
	 *
	 * @return Always null in the dummy implementation
	 */
	@Override
	public Date getCertificateExpirationDate()
	{
		return null; // dummy impl
	}

	/**
	 * Returns the SMT library version string
	 *
	 * @return The version string of the library
	 */
	public String getLibVersion()
	{
		return "✘"; // dummy impl
	}

	/**
	 * Called when the internet connection is available
	 */
	public void onInternetAvailable()
	{
		// nothing to be done yet. Not needed in the dummy implementation
	}

	@Override
	public String getProviderName(){
		return "G&D SecureMobileTicketing (SMT) OFF";
	}
}
