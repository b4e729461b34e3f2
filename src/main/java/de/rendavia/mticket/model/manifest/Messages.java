package de.rendavia.mticket.model.manifest;

import java.util.List;

/**
 * The messages of the manifest (Gson model).
 */
public class Messages {

    private List<Message> messages;

    public List<Message> getMessages() {
        return messages;
    }
}
