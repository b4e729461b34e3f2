/*
 * Checks on a worker thread whether the local ticket database holds anonymous tickets and reports
 * the answer to an AnonymousTicketCallback on the main thread.
 */
package de.rendavia.mticket.buyticket.dashboard;

import android.content.Context;
import android.os.AsyncTask;

import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.peer.ticket.TicketMetaPeer;

import java.lang.ref.WeakReference;

public class AnonymousTicketDbTask extends AsyncTask<Void, Void, Boolean>
{
    private static final String TAG = "AnonymousTicketDbTask";

    /**
     * The callback is held strongly while the context is held weakly, so the receiver stays
     * reachable until the task finishes.
     */
    private final AnonymousTicketCallback anonymousTicketCallback;
    private final WeakReference<Context> applicationContext;

    public AnonymousTicketDbTask(AnonymousTicketCallback anonymousTicketCallback, Context applicationContext) {
        this.anonymousTicketCallback = anonymousTicketCallback;
        this.applicationContext = new WeakReference<>(applicationContext);
    }

    private boolean hasAnonymousTickets()
    {
        TicketMetaPeer peer = new TicketMetaPeer(DatabaseProvider.getInstance(applicationContext.get()));
        return peer.hasAnonymousTickets();
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        if(isCancelled())
        {
            // Cancellation before the query yields false rather than a null result.
            return false;
        }
        Thread.currentThread().setName(TAG);
        return hasAnonymousTickets();
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        if(isCancelled())
        {
            return;
        }
        // A null result is reported as false, so the callback always gets a definite yes or no.
        if(aBoolean == null)
        {
            anonymousTicketCallback.onHasAnonymousTickets(false);
        }else
        {
            anonymousTicketCallback.onHasAnonymousTickets(aBoolean);
        }
    }
}
