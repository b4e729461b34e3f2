/*
 * Queries TConnectServer records through TConnectServerPeer on a background thread and hands them
 * to a TConnectServerLoadedCallback on the main thread. doInBackground runs the query through
 * getTConnectServer, and onPostExecute passes the list on, putting an empty list in place of null
 * and skipping the callback once the task is cancelled.
 */
package de.rendavia.mticket;

import android.content.Context;
import android.os.AsyncTask;

import de.rendavia.mticket.model.tconnect.TConnectServer;
import de.rendavia.mticket.peer.NextSqlitePeer;
import de.rendavia.mticket.peer.tconnect.TConnectServerPeer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TConnectServerDBTask extends AsyncTask<Void, Void, ArrayList<TConnectServer>> {

    private static final String TAG = "TConnectServerDBTask";
    private TConnectServerLoadedCallback tConnectServerLoadedCallback;

    /**
     * Held weakly so a pending task does not keep the context alive; get() returns null once that
     * context has been collected.
     */
    private WeakReference<Context> applicationContext;

    public TConnectServerDBTask(TConnectServerLoadedCallback tConnectServerLoadedCallback,
                                Context context) {
        this.tConnectServerLoadedCallback = tConnectServerLoadedCallback;
        applicationContext = new WeakReference<>(context);
    }

    private ArrayList<TConnectServer> getTConnectServer() {
        NextSqlitePeer tConnectServerPeer = new TConnectServerPeer(applicationContext.get());
        List<TConnectServer> tConnectServerList = tConnectServerPeer.queryAll(null, true, null);
        // The query result is copied into an ArrayList to match the AsyncTask result type.
        return new ArrayList<TConnectServer>(tConnectServerList);
    }

    @Override
    protected ArrayList<TConnectServer> doInBackground(Void... params) {
        // A task cancelled before it starts skips the query and yields an empty list instead.
        if (isCancelled()) {
            return new ArrayList<>();
        }
        Thread.currentThread().setName(TAG);

        return getTConnectServer();
    }

    @Override
    protected void onPostExecute(ArrayList<TConnectServer> result) {
        if (isCancelled()) {
            return;
        }
        // The callback always receives a non-null list, so it does not need its own null check.
        if (result == null) {
            tConnectServerLoadedCallback.onTConnectServerLoaded(new ArrayList<TConnectServer>());
        } else {
            tConnectServerLoadedCallback.onTConnectServerLoaded(result);
        }
    }
}
