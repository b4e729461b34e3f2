/*
 * Inserts one ticket user into the database on a background thread, writes the returned id onto
 * that same object and hands it back on the main thread through Callback. doInBackground does the
 * insert and onPostExecute passes the result on.
 */
package de.rendavia.mticket.fragment.ticketuser;

import android.content.Context;
import android.os.AsyncTask;

import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.model.ticketuser.TicketUser;
import de.rendavia.mticket.peer.ticketuser.TicketUserPeer;

import java.lang.ref.WeakReference;

public class SaveTicketUserDbTask extends AsyncTask<Void, Void, TicketUser> {

    private static final String TAG = "SaveTicketUserDbTask";

    private WeakReference<Context> applicationContext;
    private TicketUser ticketUser;
    private Callback callback;

    public SaveTicketUserDbTask(Context context, TicketUser ticketUser, Callback callback) {
        applicationContext = new WeakReference<>(context);
        this.ticketUser = ticketUser;
        this.callback = callback;
    }

    @Override
    protected TicketUser doInBackground(Void... params) {
        // A task cancelled before it starts does no insert; AsyncTask then calls onCancelled
        // instead of onPostExecute, so the callback does not fire.
        if (isCancelled()) {
            return null;
        }

        Thread.currentThread().setName(TAG);
        ticketUser = saveTicketUser(ticketUser);

        return ticketUser;
    }

    /**
     * Mutates the caller's object: the id from insert replaces whatever id it held before.
     */
    private TicketUser saveTicketUser(TicketUser ticketUser) {
        long id = new TicketUserPeer(applicationContext.get(),
                DatabaseProvider.getInstance(applicationContext.get())).insert(ticketUser);
        ticketUser.setId(id);

        return ticketUser;
    }

    @Override
    protected void onPostExecute(TicketUser ticketUser) {
        super.onPostExecute(ticketUser);
        callback.onTicketUserSaved(ticketUser);
    }

    interface Callback {
        void onTicketUserSaved(TicketUser ticketUser);
    }
}
