/*
 * Logs the user out in three phases. onPreExecute clears cookies and web storage. doInBackground
 * cancels ticket sync and download work, then deletes tickets, top sellers, credits, trips, stored
 * credentials and repository data. onPostExecute reports completion and notifies session
 * listeners. The context is held through a WeakReference, so the task does not keep it alive while
 * it runs.
 */
package de.rendavia.mticket.session;

import android.content.Context;
import android.os.AsyncTask;
import android.webkit.WebStorage;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import de.rendavia.mticket.LogoutCallback;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.network.MaintenanceCookieStore;
import de.rendavia.mticket.network.TickeosCookieManager;
import de.rendavia.mticket.peer.credit.CreditPeer;
import de.rendavia.mticket.peer.credit.CreditPeerWrapperImpl;
import de.rendavia.mticket.peer.product.PersonalTopSellerPeer;
import de.rendavia.mticket.peer.storage.StorageRepository;
import de.rendavia.mticket.peer.ticket.TicketPeer;
import de.rendavia.mticket.peer.trip.TripPeer;
import de.rendavia.mticket.services.sync.tickets.TicketDownloadWorker;
import de.rendavia.mticket.services.sync.tickets.TicketSyncWorker;
import de.rendavia.mticket.xixo.XiXoAccessor;

import java.lang.ref.WeakReference;

public class LogoutTask extends AsyncTask<Void, Void, Void> {

    private static final String TAG = LogoutTask.class.getSimpleName();
    private final WeakReference<Context> mWeakContext;
    private final LogoutCallback mCallback;
    private final StorageRepository storageRepository;

    public LogoutTask(@NonNull Context context, @NonNull LogoutCallback callback, StorageRepository storageRepository) {
        mWeakContext = new WeakReference<>(context);
        mCallback = callback;
        this.storageRepository = storageRepository;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // AsyncTask calls onPreExecute on the main thread before the background work starts, so
        // cookies and web storage are gone before any data is deleted.
        TickeosCookieManager.getInstance(MaintenanceCookieStore.getInstance()).deleteAllCookies();
        WebStorage.getInstance().deleteAllData();
    }

    @Override
    protected Void doInBackground(Void... aVoid) {
        // Names the background thread after the class so the work can be identified in thread
        // dumps and logs.
        Thread.currentThread().setName(TAG);

        TicketSyncWorker.Companion.cancel(mWeakContext.get());
        TicketDownloadWorker.Companion.cancelWork(mWeakContext.get());

        DatabaseProvider instance = DatabaseProvider.getInstance(mWeakContext.get());
        new TicketPeer(instance).deleteAll();
        new PersonalTopSellerPeer(instance).deleteAll();
        new CreditPeerWrapperImpl(
                new CreditPeer(mWeakContext.get(), instance, BackendManager.getActiveBackend().getKey())).deleteAll(null, true);
        new TripPeer(mWeakContext.get(), instance).deleteAll(null, true);

        // Notifications are cancelled only for backends that have the ticket-notification feature.
        if (BackendManager.getActiveBackend().hasFeatureTicketNotifications()) {
            NotificationManagerCompat.from(mWeakContext.get()).cancelAll();
        }

        // Credentials are deleted before XiXoAccessor is told that authentication changed, so that
        // notification comes after the stored login is gone.
        MobileShopSession.deleteCredentials(mWeakContext.get());
        XiXoAccessor.INSTANCE.notifyAuthenticationChanged();

        storageRepository.deleteAll(null);

        return null;
    }

    @Override
    protected void onPostExecute(Void input) {
        super.onPostExecute(input);
        // The callback runs before the session-changed listeners. Both run on the main thread
        // after doInBackground has finished.
        mCallback.onLogoutComplete();
        MobileShopSession.callOnSessionChangedListenersOnUserLoggedOut();
    }
}
