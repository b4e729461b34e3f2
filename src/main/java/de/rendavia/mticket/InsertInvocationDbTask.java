package de.rendavia.mticket;

import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;

import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.peer.invocation.InvocationEvent;
import de.rendavia.mticket.peer.invocation.InvocationPeer;

import java.lang.ref.WeakReference;

/**
 * <p>Task for asyncron inserting a new invocation event.</p>
 */
public class InsertInvocationDbTask extends AsyncTask<Void, Void, Void> {

    /**
     * Class name for logging.
     */
    private static final String TAG = "InsertInvocationDbTask";

    /**
     * Context to avoid memory leaks.
     */
    private WeakReference<Context> applicationContext;

    /**
     * Invocation event object, containing information to save.
     */
    private InvocationEvent invocationEvent;

    /**
     * Constructor.
     *
     * @param applicationContext the application context
     * @param invocationEvent    the invocation event object, containing information to save
     */
    public InsertInvocationDbTask(@NonNull Context applicationContext, @NonNull InvocationEvent invocationEvent) {
        // Only a weak reference to the context is kept, so a pending insert does not keep the
        // context alive.
        this.applicationContext = new WeakReference<>(applicationContext);
        this.invocationEvent = invocationEvent;
    }

    /**
     * Inserts the invocation event to database.
     *
     * @param invocationEvent the event to save
     */
    private void insertInvocation(@NonNull InvocationEvent invocationEvent) {
        InvocationPeer peer = new InvocationPeer(this.applicationContext.get(), DatabaseProvider.getInstance(this.applicationContext.get()));
        peer.insert(invocationEvent);
        // Entries are limited after the insert, so the new event is already stored when the limit
        // is applied.
        peer.limitEntries();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Void doInBackground(Void... voids) {
        // A task cancelled before it starts inserts nothing. No completion is reported either way.
        if (isCancelled()) return null;
        // Renames the pooled worker thread so this work can be identified.
        Thread.currentThread().setName(TAG);
        insertInvocation(invocationEvent);
        return null;
    }
}
