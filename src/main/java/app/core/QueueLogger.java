package app.core;

import java.util.Queue;

/**
 * Target whose reset and setName calls each append a StateHolder carrying the logEntryTimestamp
 * logger to the entries queue; getName returns the stored name.
 */
public final class QueueLogger implements NamedTarget {
    public DelegatingLogger logEntryTimestamp;
    public Queue<StateHolder> entries;
    public String name;

    @Override
    public final void reset() {
        StateHolder entry = new StateHolder();
        System.currentTimeMillis();
        entry.state = this.logEntryTimestamp;
        Thread.currentThread().getName();
        // entries must be set before use, since nothing here creates the queue.
        this.entries.add(entry);
    }

    @Override
    public final void setName(String str) {
        StateHolder entry = new StateHolder();
        System.currentTimeMillis();
        entry.state = this.logEntryTimestamp;
        Thread.currentThread().getName();
        entries.add(entry);
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
