/*
 * Delivers an event to every channel registered under one key in the shared ListenerRegistry,
 * removing the key while holding the registry lock so the waiting list is handed out only once.
 */
package app.core;

import java.util.ArrayList;

public final class ListenerDispatcher implements ConfigChannel {
    public final String key;

    public ListenerDispatcher(String key) {
        this.key = key;
    }

    // Hands the event to every consumer waiting on this key and drops them from the registry.
    @Override
    public final void accept(Object o) {
        ListenerRegistry.Event event = (ListenerRegistry.Event) o;
        Object lock = ListenerRegistry.LOCK;
        ArrayList pending;
        int i;
        synchronized (lock) {
            KeyedMap<String, ArrayList<ConfigChannel<ListenerRegistry.Event>>> listeners = ListenerRegistry.listeners;
            // No entry means no channel waits on this key, so the event is dropped.
            pending = listeners.getOrDefault(key, null);
            if (pending == null) {
                return;
            }
            listeners.remove(key);
            i = 0;
        }
        // Channels are called after the lock is released, so a channel can use the registry
        // without the lock already being held.
        for (; i < pending.size(); i++) {
            ((ConfigChannel) pending.get(i)).accept(event);
        }
    }
}
