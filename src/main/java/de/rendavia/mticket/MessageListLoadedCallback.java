package de.rendavia.mticket;

import de.rendavia.mticket.model.manifest.Message;

import java.util.List;

/**
 * Receives the messages loaded from the database.
 */
public interface MessageListLoadedCallback {

    void onMessageListLoaded(List<Message> messages);
}
