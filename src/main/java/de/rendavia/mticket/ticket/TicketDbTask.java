package de.rendavia.mticket.ticket;

import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;

import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.model.ticket.BaseTicket;
import de.rendavia.mticket.peer.ticket.TicketPeer;

import java.lang.ref.WeakReference;

/**
 * Async task to query the database for a specific ticket.
 * Interface {@link TicketDbCallback} can be used to get notified about the loaded ticket
 * when the async task is done.
 */
public class TicketDbTask extends AsyncTask<Void, Void, BaseTicket> {

    public static String TAG = "TicketDbTask";

    private WeakReference<Context> applicationContext;
    private TicketDbCallback ticketDbCallback;
    private String purchaseId;
    private boolean isRunning = false;

    public TicketDbTask(TicketDbCallback ticketDbCallback, Context applicationContext, @NonNull String purchaseId) {
        this.ticketDbCallback = ticketDbCallback;
        // Held weakly so a queued or running task does not keep the context alive; the database
        // lookup reads it with get(), which yields null once it has been collected.
        this.applicationContext = new WeakReference<>(applicationContext);
        this.purchaseId = purchaseId;
    }


    /**
     * Loads a ticket with a specific id from the database.
     * This method should not be called on UI thread.
     * @param purchaseId identifies the downloaded ticket
     * @return ticket if there is one stored in database for the given id
     */
    private BaseTicket getTicketById(@NonNull String purchaseId) {
        DatabaseProvider databaseProvider = DatabaseProvider.getInstance(applicationContext.get());
        TicketPeer ticketPeer = new TicketPeer(databaseProvider);
        return ticketPeer.getTicketById(purchaseId);
    }

    /**
     * @return true if the async task is running
     */
    public boolean isRunning() {
        return isRunning;
    }

    @Override
    protected void onCancelled() {
        isRunning = false;
        super.onCancelled();
    }

    @Override
    protected void onPreExecute() {
        isRunning = true;
        super.onPreExecute();
    }

    @Override
    protected BaseTicket doInBackground(Void... voids) {
        // Skips the database query when the task was cancelled before its background work began.
        if (isCancelled()) {
            return null;
        }
        // AsyncTask runs on pooled threads, so this name stays on the thread after the task ends.
        Thread.currentThread().setName(TAG);
        return getTicketById(purchaseId);
    }

    @Override
    protected void onPostExecute(BaseTicket ticket) {
        if (isCancelled()) {
            return;
        }
        ticketDbCallback.onTicketLoaded(ticket);
        // Cleared only after the callback returns, so the callback itself still sees the task as
        // running.
        isRunning = false;
    }

}
