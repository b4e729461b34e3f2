package de.rendavia.mticket;

import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;

import de.rendavia.mticket.database.DatabaseProvider;
import app.core.MessageHistory;
import de.rendavia.mticket.peer.manifest.MessageHistoryPeer;

import java.lang.ref.WeakReference;

/**
 * <p>Task for asyncron saving message history to database.</p>
 */
public class MessageHistorySaveDBTask extends AsyncTask<Void, Void, Void> {

    /**
     * Class name for logging.
     */
    private static final String TAG = "MessageHistorySaveDBTask";

    /**
     * Application context to avoid memory leaks.
     */
    private WeakReference<Context> applicationContext;

    /**
     * Message history object, containing information to save.
     */
    private MessageHistory messageHistory;

    /**
     * Constructor.
     *
     * @param applicationContext the application context
     * @param messageHistory     the message history object, containing information to save
     */
    public MessageHistorySaveDBTask(@NonNull Context applicationContext, @NonNull MessageHistory messageHistory) {
        // Only a weak reference to the context is kept, so a pending save does not keep the
        // context alive.
        this.applicationContext = new WeakReference<>(applicationContext);
        this.messageHistory = messageHistory;
    }

    /**
     * Inserts the message history to database.
     *
     * @param messageHistory the message history to insert
     */
    private void saveMessage(@NonNull MessageHistory messageHistory) {
        // Each save builds its own peer; nothing is kept between tasks.
        MessageHistoryPeer messageHistoryPeer = new MessageHistoryPeer(DatabaseProvider.getInstance(this.applicationContext.get()));
        messageHistoryPeer.save(messageHistory);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Void doInBackground(Void... voids) {
        // A task cancelled before it starts writes nothing. MessagesHandler cancels its previous
        // save task each time it starts a new one.
        if (isCancelled()) return null;
        Thread.currentThread().setName(TAG);
        saveMessage(messageHistory);
        return null;
    }
}
