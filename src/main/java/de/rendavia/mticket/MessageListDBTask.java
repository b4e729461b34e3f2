package de.rendavia.mticket;

import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;

import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.model.manifest.Message;
import de.rendavia.mticket.peer.manifest.MessagePeer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>Task for asyncron getting the messages list from the database.</p>
 */
public class MessageListDBTask extends AsyncTask<Void, Void, List<Message>> {

    /**
     * Class name for logging.
     */
    private static final String TAG = "MessageListDBTask";

    /**
     * Application context to avoid memory leaks.
     */
    private WeakReference<Context> applicationContext;

    /**
     * Callback to notify other objects about task finishing.
     */
    private MessageListLoadedCallback messageListLoadedCallback;

    /**
     * Message type to fetch messages from database.
     */
    private String messageType;


    /**
     * Constructor.
     *
     * @param messageListLoadedCallback a callback for notifying about task finishing
     * @param applicationContext        the application object
     * @param messageType               the type of message to fetch
     */
    public MessageListDBTask(@NonNull MessageListLoadedCallback messageListLoadedCallback,
                             @NonNull Context applicationContext, @NonNull String messageType) {
        // The callback is held strongly until the task finishes, unlike the context.
        this.messageListLoadedCallback = messageListLoadedCallback;
        // Only a weak reference to the context is kept, so a pending query does not keep the
        // context alive.
        this.applicationContext = new WeakReference<>(applicationContext);
        this.messageType = messageType;
    }


    /**
     * <p>Loads the messages of the configured type from the database.</p>
     */
    private List<Message> getMessageList() {
        // Only messages whose type equals messageType are requested, for example "inline_cart".
        DatabaseProvider databaseProvider = DatabaseProvider.getInstance(applicationContext.get());
        MessagePeer messagePeer = new MessagePeer(databaseProvider);
        return messagePeer.query(messageType);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    protected List<Message> doInBackground(Void... voids) {
        // A task cancelled before it starts skips the query and yields an empty list.
        if (isCancelled()) return new ArrayList<>();

        return getMessageList();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onPostExecute(List<Message> messages) {
        // A cancelled task never reports to the callback.
        if (isCancelled()) return;

        // The callback always receives a non-null list; a null query result becomes an empty list.
        if (messages == null) {
            messageListLoadedCallback.onMessageListLoaded(new ArrayList<>());
        } else {
            messageListLoadedCallback.onMessageListLoaded(messages);
        }
    }
}
