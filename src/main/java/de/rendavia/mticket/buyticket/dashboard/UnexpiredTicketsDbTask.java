/*
 * Reads the unexpired tickets from the local database on a worker thread and hands them to an
 * UnexpiredTicketsCallback on the main thread, never passing null.
 */
package de.rendavia.mticket.buyticket.dashboard;

import android.content.Context;
import android.os.AsyncTask;

import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.peer.ticket.TicketMetaPeer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class UnexpiredTicketsDbTask extends AsyncTask<Void, Void, List<BaseTicketMeta>>
{
    private static final String TAG = "UnexpiredTicketsDbTask";
    private UnexpiredTicketsCallback unexpiredTicketsCallback;
    private WeakReference<Context> applicationContext;

    public UnexpiredTicketsDbTask(UnexpiredTicketsCallback unexpiredTicketsCallback, Context applicationContext)
    {
        this.unexpiredTicketsCallback = unexpiredTicketsCallback;
        this.applicationContext = new WeakReference<>(applicationContext);
    }

    /**
     * Returns whatever the peer reports as unexpired tickets; it applies no ordering or limit of
     * its own.
     */
    private List<BaseTicketMeta> getNewestTickets()
    {
        TicketMetaPeer peer = new TicketMetaPeer(DatabaseProvider.getInstance(applicationContext.get()));
        return peer.getUnexpiredTickets();
    }

    @Override
    protected List<BaseTicketMeta> doInBackground(Void... voids) {
        // Unlike the sibling tasks, the thread is renamed before the cancellation check, so even a
        // cancelled run leaves the worker named.
        Thread.currentThread().setName(TAG);
        if(isCancelled())
        {
            return new ArrayList<>();
        }
        return getNewestTickets();
    }

    @Override
    protected void onPostExecute(List<BaseTicketMeta> baseTicketMetas) {
        if(isCancelled())
        {
            return;
        }
        // A null list from the peer is replaced with an empty one, so callers can iterate the
        // result without a null check.
        if(baseTicketMetas == null)
        {
            unexpiredTicketsCallback.onUnexpiredTicketsLoaded(new ArrayList<>());
        }else
        {
            unexpiredTicketsCallback.onUnexpiredTicketsLoaded(baseTicketMetas);
        }
    }
}
