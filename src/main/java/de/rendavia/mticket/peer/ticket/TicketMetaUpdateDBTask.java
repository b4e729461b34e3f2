/*
 * Updates one ticket meta row on a background thread and hands the outcome to a
 * TicketMetaUpdateDbCallback on the main thread. The constructor keeps the callback, a weak
 * reference to the context and the meta. doInBackground resolves the database from that context
 * and updates the row through TicketMetaPeer. onPostExecute passes the resulting flag on unless
 * the task was cancelled.
 */
package de.rendavia.mticket.peer.ticket;

import android.content.Context;
import android.os.AsyncTask;

import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;

import java.lang.ref.WeakReference;

public class TicketMetaUpdateDBTask extends AsyncTask<Void, Void, Boolean>
{
    private static final String TAG = "TicketMetaUpdateDBTask";

    private WeakReference<Context> applicationContext;
    private BaseTicketMeta ticketMeta;
    private TicketMetaUpdateDbCallback ticketMetaUpdateDbCallback;


    public TicketMetaUpdateDBTask(TicketMetaUpdateDbCallback ticketMetaUpdateDbCallback, Context context, BaseTicketMeta ticketMeta)
    {
        this.ticketMetaUpdateDbCallback = ticketMetaUpdateDbCallback;
        this.applicationContext = new WeakReference<>(context);
        this.ticketMeta = ticketMeta;
    }

    private Boolean updateTicketMeta(BaseTicketMeta ticketMeta)
    {
        TicketMetaPeer ticketMetaPeer = new TicketMetaPeer(DatabaseProvider.getInstance(applicationContext.get()));
        // Only exactly one changed row counts as success; a result of 0 or any other count yields
        // false.
        return ticketMetaPeer.update(ticketMeta) == 1;
    }


    @Override
    protected Boolean doInBackground(Void... voids)
    {
        if (isCancelled()) {
            return false;
        }

        Thread.currentThread().setName(TAG);
        return updateTicketMeta(ticketMeta);
    }

    @Override
    protected void onPostExecute(Boolean ticketmetaUpdated)
    {
        // A cancelled task, for example one replaced by a newer update in TicketStorageHelper,
        // leaves the callback uncalled.
        if (isCancelled()) {
            return;
        }

        ticketMetaUpdateDbCallback.onTicketMetaUpdated(ticketmetaUpdated);
    }
}
