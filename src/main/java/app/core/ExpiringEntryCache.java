/*
 * Tracks beacons by address, keeps as current a copy of whichever entry the comparator sorts
 * first, and tells the listener when that choice changes. publish stores the entry; on the first
 * call, or after the cache has emptied, it also starts a timer. Every 5 seconds the timer drops
 * entries whose timestamp is more than 5000 ms old. Once the map is empty, the timer task clears
 * current, reports onCleared and stops the timer, so the next publish starts a new one.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

public class ExpiringEntryCache {
    public final ConcurrentHashMap<String, Beacon> entries = new ConcurrentHashMap<>();
    public final ValueComparator comparator = new ValueComparator();
    public ChangeListener listener;
    public volatile Beacon current;
    public volatile boolean timerStarted = false;
    private volatile Timer timer;

    public final void publish(Beacon entry) {
        // A newer entry with the same address replaces the older one.
        entries.put(entry.address, entry);
        Beacon first = null;
        // Pick the first entry in the comparator's order
        if (entries.size() > 0) {
            final List<Beacon> values = new ArrayList<>(entries.values());
            Collections.sort(values, comparator);
            first = values.get(0);
        }

        // Work with a copy of the picked entry
        final Beacon value = (Beacon) first.clone();

        // Notify change listener if existing
        if (listener != null) {
            // With nothing current, the listener receives the published entry itself, which may
            // not be the one picked.
            if (current == null) {
                listener.onChanged(entry);
            } else if (!current.equals(value)) {
                listener.onChanged(value);
            }
        }

        // Remember the picked entry as the current one
        current = value;

        // Start internal timer to scan for old entries
        if (!timerStarted) {
            timerStarted = true;
            timer = new Timer();
            timer.schedule(new ExpiryTask(), 5000L, 5000L);
        }
    }

    public interface ChangeListener {
        void onChanged(Beacon p0);

        void onCleared();
    }

    public class ExpiryTask extends TimerTask {
        @Override
        public final void run() {
            long now = System.currentTimeMillis();
            for (Beacon entry : entries.values()) {
                // Example: an entry stamped 1000 survives a run at 6000, where its age is exactly
                // 5000, and is removed at 11000.
                if (now - entry.timestamp > 5000L) {
                    entry.toString();
                    int level = Logger2.level;
                    entries.remove(entry.address);
                }
            }

            if (entries.size() == 0) {
                ExpiringEntryCache.this.current = null;
                ChangeListener changeListener = listener;
                if (changeListener != null) {
                    changeListener.onCleared();
                }
                this.cancel();
                timer.cancel();
                timerStarted = false;
            }
        }
    }
}
