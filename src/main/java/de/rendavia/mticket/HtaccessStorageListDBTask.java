package de.rendavia.mticket;

import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;

import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.model.manifest.SimpleHtaccessStorageEntry;
import de.rendavia.mticket.peer.manifest.HtaccessStoragePeer;

import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>Task for asyncron getting the htaccess data from the database.</p>
 */
public class HtaccessStorageListDBTask extends AsyncTask<Void, Void, List<SimpleHtaccessStorageEntry>> {

    /**
     * Class name for logging.
     */
    private static final String TAG = "HtaccessStorageListDBTask";

    /**
     * Callback for finishing operation.
     */
    private HtaccessStorageListLoadedCallback htaccessStorageListLoadedCallback;

    /**
     * Application context to avoid memory leaks.
     */
    private WeakReference<Context> applicationContext;

    /**
     * Url the credentials are stored for.
     */
    private URL url;


    /**
     * Constructor.
     *
     * @param htaccessStorageListLoadedCallback a callback to invoke when the operation is finished
     * @param applicationContext                the application context
     * @param url                               the url the credentials are stored for.
     */
    public HtaccessStorageListDBTask(@NonNull HtaccessStorageListLoadedCallback htaccessStorageListLoadedCallback, @NonNull Context applicationContext, @NonNull URL url) {
        // Only a weak reference to the context is kept, so a task that outlives its caller does
        // not keep the context alive.
        this.htaccessStorageListLoadedCallback = htaccessStorageListLoadedCallback;
        this.applicationContext = new WeakReference<>(applicationContext);
        this.url = url;
    }

    /**
     * Gets the credentials for the given url from the database.
     *
     * @param url the url credentials are for
     * @return list of stored entries for the url
     */
    private List<SimpleHtaccessStorageEntry> getHtaccessStorageList(@NonNull URL url) {
        // The database provider gets the application context, while the peer gets the context
        // exactly as it was stored.
        DatabaseProvider databaseProvider = DatabaseProvider.getInstance(applicationContext.get().getApplicationContext());

        HtaccessStoragePeer peer = new HtaccessStoragePeer(applicationContext.get(), databaseProvider);
        List<SimpleHtaccessStorageEntry> list = peer.getHtaccessStoreageEntries(url);
        return list;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected List<SimpleHtaccessStorageEntry> doInBackground(Void... voids) {
        // A task cancelled before it starts skips the query and yields an empty list instead of
        // null.
        if (isCancelled()) return new ArrayList<>();
        // Renames the pooled worker thread so this work can be told apart in thread dumps and
        // logs.
        Thread.currentThread().setName(TAG);

        return getHtaccessStorageList(this.url);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onPostExecute(List<SimpleHtaccessStorageEntry> htaccessStorageEntries) {
        // A cancelled task never reports to the callback.
        if (isCancelled()) return;

        // The callback always receives a non-null list; a null result from the peer is replaced by
        // an empty list.
        if (htaccessStorageEntries == null) {
            htaccessStorageListLoadedCallback.onHtaccessStorageListLoaded(new ArrayList<>());
        } else {
            htaccessStorageListLoadedCallback.onHtaccessStorageListLoaded(htaccessStorageEntries);
        }
    }
}
