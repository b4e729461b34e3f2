/*
 * Runs queued tasks one at a time and keeps a packed use count. acquire and release adjust the
 * count, and isActive reads its unconfined part. Once any confined acquire has happened, release
 * calls shutdown whenever the count drops to zero or below. The task queue is created lazily on
 * the first enqueue.
 */
package app.core;

public abstract class EventLoop extends ContinuationDispatcher {
    public long useCount;
    public static final int ZERO = 0;
    public boolean shutdownPending;
    public EventQueue<EventTask<?>> queue;

    // Unconfined users are counted in the upper 32 bits of useCount.
    public final void acquire(boolean unconfined) {
        // Example: starting from zero, acquire(true) then acquire(false) gives 4294967297, so
        // isActive is true.
        useCount = (unconfined ? 4294967296L : 1L) + useCount;
        if (!unconfined) {
            shutdownPending = true;
        }
    }

    /**
     * Empty here; it is the hook release calls when the last user leaves after a confined acquire.
     */
    public void shutdown() {
    }

    public final void enqueue(EventTask<?> task) {
        EventQueue<EventTask<?>> eventQueue = this.queue;
        if (eventQueue == null) {
            eventQueue = new EventQueue<>();
            this.queue = eventQueue;
        }
        eventQueue.addLast(task);
    }

    /**
     * Runs at most one queued task: 0 after running one, Long.MAX_VALUE when the queue is absent
     * or empty.
     */
    public long nextDelay() {
        if (!processNextEvent()) {
            return Long.MAX_VALUE;
        }
        return 0L;
    }

    public final boolean isActive() {
        return useCount >= 4294967296L;
    }

    public final boolean processNextEvent() {
        EventQueue<EventTask<?>> queue = this.queue;
        if (queue == null) {
            return false;
        }

        EventTask<?> task = queue.isEmpty() ? null : queue.removeFirst();
        if (task == null) {
            return false;
        }
        task.run();
        return true;
    }

    public final void release(boolean unconfined) {
        useCount -= unconfined ? 4294967296L : 1L;
        // Any remaining user, confined or unconfined, keeps the loop from shutting down.
        if (useCount > 0L) {
            return;
        }
        if (shutdownPending) {
            shutdown();
        }
    }
}
