/*
 * Fetches one ticket's metadata by purchase id on a worker thread, delivers it to a
 * TicketMetaDbCallback, and tracks through isRunning whether a run is in progress.
 */
package de.rendavia.mticket.buyticket.dashboard;

import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;

import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.peer.ticket.TicketMetaPeer;

import java.lang.ref.WeakReference;

public class TicketMetaDbTask extends AsyncTask <Void, Void, BaseTicketMeta>
{
    private static final String TAG = "TicketMetaDbTask";
    private TicketMetaDbCallback ticketMetaDbCallback;
    private WeakReference<Context> applicationContext;
    private String purchaseId;
    /**
     * Set and cleared only in lifecycle callbacks that AsyncTask runs on the main thread, and not
     * volatile, so read it from the main thread; it stays false until execute() reaches
     * onPreExecute.
     */
    private boolean isRunning = false;

    public TicketMetaDbTask(TicketMetaDbCallback ticketMetaDbCallback, Context applicationContext, @NonNull String purchaseId)
    {
        this.ticketMetaDbCallback = ticketMetaDbCallback;
        this.applicationContext = new WeakReference<>(applicationContext);
        this.purchaseId = purchaseId;
    }

    private BaseTicketMeta getTicketById(@NonNull String purchaseId)
    {
        TicketMetaPeer ticketMetaPeer = new TicketMetaPeer(DatabaseProvider.getInstance(applicationContext.get()));
        return ticketMetaPeer.getTicketById(purchaseId);
    }

    public boolean isRunning()
    {
        return isRunning;
    }

    @Override
    protected void onCancelled() {
        // Cancellation clears the flag here because AsyncTask calls onCancelled instead of
        // onPostExecute for a cancelled task.
        isRunning = false;
        super.onCancelled();
    }

    @Override
    protected void onPreExecute() {
        isRunning = true;
        super.onPreExecute();
    }

    @Override
    protected BaseTicketMeta doInBackground(Void... voids) {
        if(isCancelled())
        {
            return null;
        }
        Thread.currentThread().setName(TAG);
        return getTicketById(purchaseId);
    }

    @Override
    protected void onPostExecute(BaseTicketMeta baseTicketMeta) {
        if(isCancelled())
        {
            return;
        }
        ticketMetaDbCallback.onTicketMetaLoaded(baseTicketMeta);
        // Cleared only after the callback returns, so a check of isRunning() made inside
        // onTicketMetaLoaded still returns true.
        isRunning = false;
    }
}
