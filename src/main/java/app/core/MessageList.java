/*
 * Holds a list of message items that is exposed only through toString.
 */
package app.core;

import java.util.List;

public class MessageList {
    private List<MessageItem> items;

    @Override
    public final String toString() {
        return "Messages{items=" + this.items + '}';
    }
}
