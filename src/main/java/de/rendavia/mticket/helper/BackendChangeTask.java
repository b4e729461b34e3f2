/*
 * Runs on an AsyncTask to switch the active backend. doInBackground compares the keys of the
 * current backend and the requested one. When they differ, it cancels manifest and ticket sync,
 * waits until ticket downloads stop, deletes products, messages and message history, and clears
 * the related preferences and caches. It then saves and reloads the requested backend whether or
 * not the keys differed. Progress steps from 0 to 100 and the final result go to listeners held in
 * a static set shared by every instance. onBackendChanged is only sent when the keys differed.
 */
package de.rendavia.mticket.helper;

import android.content.Context;
import android.os.AsyncTask;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import de.rendavia.mticket.FeatureChecker;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.debug.DebugBackendAccessor;
import de.rendavia.mticket.googlepay.GooglePayAccessor;
import de.rendavia.mticket.peer.manifest.MessageHistoryPeer;
import de.rendavia.mticket.peer.manifest.MessagePeer;
import de.rendavia.mticket.peer.product.ProductPeer;
import de.rendavia.mticket.services.sync.manifest.ManifestSyncWorker;
import de.rendavia.mticket.services.sync.tickets.TicketDownloadWorker;
import de.rendavia.mticket.services.sync.tickets.TicketSyncWorker;
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.sharedprefs.SharedPrefs;
import de.rendavia.mticket.xixo.XiXoAccessor;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArraySet;

public class BackendChangeTask extends AsyncTask<Backend, Integer, Boolean> {

    private static final String TAG = "BackendChangeTask";
    private static final int SLEEP_TIME = 250;
    /**
     * A static copy-on-write set, so iterating it on the UI thread does not throw
     * ConcurrentModificationException while listeners are added or removed. A listener registered
     * twice is kept only once.
     */
    private static CopyOnWriteArraySet<BackendChangeEventListener> sBackendChangeEventListeners = new CopyOnWriteArraySet<>();
    private WeakReference<Context> mWeakContext;

    private String mOldBackendKey;
    private String mNewBackendKey;

    public BackendChangeTask(Context context) {
        super();
        mWeakContext = new WeakReference<>(context);
    }

    /**
     * Returns false for null and for a listener that is already registered.
     */
    public static boolean addBackendChangeEventListener(BackendChangeEventListener backendChangeEventListener) {
        if (backendChangeEventListener == null) {
            return false;
        }
        return sBackendChangeEventListeners.add(backendChangeEventListener);
    }

    /**
     * Returns false for null and for a listener that was not registered.
     */
    public static boolean removeBackendChangeEventListener(BackendChangeEventListener backendChangeEventListener) {
        if (backendChangeEventListener == null) {
            return false;
        }
        return sBackendChangeEventListeners.remove(backendChangeEventListener);
    }

    /**
     * Lets other code report a backend-change failure to the same listeners; doInBackground does
     * not call it.
     */
    public static void notifyBackendChangeError(@NonNull Throwable throwable) {
        for (BackendChangeEventListener backendChangeEventListener : sBackendChangeEventListeners) {
            backendChangeEventListener.onBackendChangeError(throwable);
        }
    }

    @Override
    protected void onPreExecute() {
        LogCat.w(TAG, "Starting BackendChangeTask");
    }

    @Override
    protected Boolean doInBackground(Backend... backends) {
        // Renames the pool thread running the task, so it can be identified in logs and thread
        // dumps.
        Thread.currentThread().setName(TAG);
        boolean backendHasChanged = false;

        publishProgress(0);

        // Only the first argument is used. If it is null, only progress 0 and 100 are published,
        // nothing is cleared or saved, and the result is false.
        if (backends[0] != null) {
            mOldBackendKey = new String(BackendManager.getActiveBackend().getKey());
            mNewBackendKey = new String(backends[0].getKey());

            // String content is compared, so a different Backend object with the same key goes
            // through none of the clearing steps.
            if (!mOldBackendKey.equals(mNewBackendKey)) {
                SharedPrefs.removeValue(mWeakContext.get(), MobileShopPrefKey.SELECTED_PRODUCT_CATEGORY_ID);
                ManifestSyncWorker.Companion.cancelSync(mWeakContext.get());
                publishProgress(20);

                TicketSyncWorker.Companion.cancel(mWeakContext.get());
                publishProgress(40);

                // Polls every SLEEP_TIME milliseconds until the download worker reports it is not
                // running. This makes the database deletions below start only after any running
                // download has finished.
                while (TicketDownloadWorker.Companion.isRunning(mWeakContext.get())) {
                    LogCat.i(TAG, "TicketDownloadService is running");
                    SystemClock.sleep(SLEEP_TIME);
                }
                publishProgress(60);

                DatabaseProvider databaseProvider = DatabaseProvider.getInstance(mWeakContext.get());

                ProductPeer productPeer = new ProductPeer(databaseProvider);
                productPeer.deleteAll();

                SharedPrefs.removeValue(mWeakContext.get(), MobileShopPrefKey.LAST_MANIFEST_SYNC);
                SharedPrefs.removeValue(mWeakContext.get(), MobileShopPrefKey.PRODUCT_HASH);
                SharedPrefs.removeValue(mWeakContext.get(), MobileShopPrefKey.PRODUCT_PRESETS_HASH);
                SharedPrefs.removeValue(mWeakContext.get(), MobileShopPrefKey.CATEGORIES_TREE);

                MessagePeer messagePeer = new MessagePeer(databaseProvider);
                messagePeer.deleteAll();

                MessageHistoryPeer messageHistoryPeer = new MessageHistoryPeer(databaseProvider);
                messageHistoryPeer.deleteAll();

                SharedPrefs.removeValue(mWeakContext.get(), MobileShopPrefKey.MESSAGES_HASH);

                DebugBackendAccessor.deletePersistentData(mWeakContext.get());

                publishProgress(80);
                // Setting this flag is what makes onPostExecute notify listeners with the old and
                // new keys.
                backendHasChanged = true;
                GooglePayAccessor.clear();
                XiXoAccessor.clear();
                FeatureChecker.Companion.clearCache();
            }
            // Runs even when the keys are equal, so the passed Backend object still replaces the
            // stored one and is loaded as active.
            BackendManager.saveActiveBackend(mWeakContext.get(), backends[0]);
            BackendManager.loadActiveBackend(mWeakContext.get());
        }
        publishProgress(100);
        return backendHasChanged;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        for (BackendChangeEventListener backendChangeEventListener : sBackendChangeEventListeners) {
            backendChangeEventListener.onBackendChangeProgressUpdate(values[0]);
        }
    }

    @Override
    protected void onPostExecute(Boolean hasBackendChanged) {
        // False when no backend was given or the keys matched, so in those cases no listener gets
        // onBackendChanged.
        if (hasBackendChanged) {
            for (BackendChangeEventListener backendChangeEventListener : sBackendChangeEventListeners) {
                backendChangeEventListener.onBackendChanged(mOldBackendKey, mNewBackendKey);
            }
        }
    }

    public interface BackendChangeEventListener {
        void onBackendChanged(String oldBackendKey, String newBackendKey);

        void onBackendChangeProgressUpdate(int progress);

        void onBackendChangeError(@NonNull Throwable throwable);
    }
}
