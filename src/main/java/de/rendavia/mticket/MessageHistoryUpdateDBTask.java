package de.rendavia.mticket;

import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;

import de.rendavia.mticket.database.DatabaseProvider;
import app.core.MessageHistory;
import de.rendavia.mticket.peer.manifest.MessageHistoryPeer;

import java.lang.ref.WeakReference;

/**
 * <p>Task for asyncron updating message to database.</p>
 */
public class MessageHistoryUpdateDBTask extends AsyncTask<Void, Void, Void> {

    /**
     * Class name for logging.
     */
    private static final String TAG = "MessageHistoryUpdateDBTask";

    /**
     * Application context to avoid memory leaks.
     */
    private WeakReference<Context> applicationContext;

    /**
     * Message history to update.
     */
    private MessageHistory messageHistory;

    /**
     * Constructor.
     *
     * @param applicationContext the application context
     * @param messageHistory     the message history to update
     */
    public MessageHistoryUpdateDBTask(@NonNull Context applicationContext, @NonNull MessageHistory messageHistory) {
        // Only a weak reference to the context is kept, so a pending update does not keep the
        // context alive.
        this.applicationContext = new WeakReference<>(applicationContext);
        this.messageHistory = messageHistory;
    }

    /**
     * Updates the message history object in database.
     *
     * @param messageHistory the message to update
     */
    private void updateMessage(@NonNull MessageHistory messageHistory) {
        // Each update builds its own peer; nothing is kept between tasks.
        MessageHistoryPeer messageHistoryPeer = new MessageHistoryPeer(DatabaseProvider.getInstance(this.applicationContext.get()));
        messageHistoryPeer.update(messageHistory);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Void doInBackground(Void... voids) {
        // A task cancelled before it starts writes nothing. MessagesHandler cancels its previous
        // update task each time a message is cancelled again.
        if (isCancelled()) return null;
        Thread.currentThread().setName(TAG);
        updateMessage(messageHistory);
        return null;
    }
}
