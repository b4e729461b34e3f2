/*
 * Lock-free queue of SchedulerTask held in a fixed 128-slot ring buffer. producerIndex and
 * consumerIndex only count up and are masked with 127 to pick a slot, and blockingTasksInBuffer
 * counts queued tasks whose scheduler mode is 1. addLast writes at the producer slot, pollTask
 * claims the consumer slot with a CAS on consumerIndex, and pollAt takes a task from a given slot
 * with a CAS on the slot itself. A null slot means empty, so each removal path nulls the slot it
 * takes from.
 */
package app.core;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class TaskQueue {
    /**
     * Field updaters give atomic operations on the volatile fields without allocating a wrapper
     * object for each field.
     */
    public static final AtomicReferenceFieldUpdater LAST_SCHEDULED_TASK_UPDATER = AtomicReferenceFieldUpdater.newUpdater(TaskQueue.class, Object.class, "lastScheduledTask");
    public static final AtomicIntegerFieldUpdater PRODUCER_INDEX_UPDATER = AtomicIntegerFieldUpdater.newUpdater(TaskQueue.class, "producerIndex");
    public static final AtomicIntegerFieldUpdater CONSUMER_INDEX_UPDATER = AtomicIntegerFieldUpdater.newUpdater(TaskQueue.class, "consumerIndex");
    public static final AtomicIntegerFieldUpdater BLOCKING_TASKS_IN_BUFFER_UPDATER = AtomicIntegerFieldUpdater.newUpdater(TaskQueue.class, "blockingTasksInBuffer");
    public final AtomicReferenceArray<SchedulerTask> buffer = new AtomicReferenceArray<>(128);
    private volatile Object lastScheduledTask = null;
    private volatile int producerIndex = 0;
    private volatile int consumerIndex = 0;
    private volatile int blockingTasksInBuffer = 0;

    // returns the task back when the ring buffer is full
    public final SchedulerTask addLast(SchedulerTask task) {
        AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = PRODUCER_INDEX_UPDATER;
        // The queue counts as full at 127 outstanding tasks. For example, producerIndex 130 and
        // consumerIndex 3 give 127, and the caller keeps the task.
        if (atomicIntegerFieldUpdater.get(this) - CONSUMER_INDEX_UPDATER.get(this) == 127) {
            return task;
        }
        if (task.scheduler.getMode() == 1) {
            // The count is raised before the slot is written, so for a short time it can run ahead
            // of the tasks that can actually be polled.
            BLOCKING_TASKS_IN_BUFFER_UPDATER.incrementAndGet(this);
        }
        // For example, producerIndex 130 maps to slot 130 & 127 = 2.
        int i = atomicIntegerFieldUpdater.get(this) & 127;
        // A consumer that has already advanced consumerIndex may not yet have cleared this slot,
        // so the producer spins until the slot becomes null.
        while (this.buffer.get(i) != null) {
            Thread.yield();
        }
        // The slot is filled before producerIndex is incremented, so the task is in place before
        // the new index makes it pollable.
        this.buffer.lazySet(i, task);
        atomicIntegerFieldUpdater.incrementAndGet(this);
        return null;
    }

    public final SchedulerTask pollTask() {
        while (true) {
            AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = CONSUMER_INDEX_UPDATER;
            int i = atomicIntegerFieldUpdater.get(this);
            // Equal indices mean the queue is empty; comparing by subtraction keeps this correct
            // after int overflow.
            if (i - PRODUCER_INDEX_UPDATER.get(this) == 0) {
                return null;
            }
            int i11 = i & 127;
            // Winning the CAS gives this thread the sole claim on slot i & 127 for this round; a
            // thread that loses rereads the index and retries.
            if (atomicIntegerFieldUpdater.compareAndSet(this, i, i + 1)) {
                SchedulerTask andSet = this.buffer.getAndSet(i11, null);
                // The slot can already be null if pollAt has taken its task; the claimed index is
                // then used up and the loop moves on to the next one.
                if (andSet == null) {
                    continue;
                }
                if (andSet.scheduler.getMode() == 1) {
                    BLOCKING_TASKS_IN_BUFFER_UPDATER.decrementAndGet(this);
                }
                return andSet;
            }
        }
    }

    /**
     * Removes the task at index i only when its blocking status (mode 1) equals z. It returns null
     * if the slot is empty, the mode differs or another thread takes the task first. The CAS is
     * retried only while the slot still holds the same task.
     */
    public final SchedulerTask pollAt(int i, boolean z) {
        int i11 = i & 127;
        SchedulerTask task = this.buffer.get(i11);
        if (task != null && (task.scheduler.getMode() == 1) == z) {
            do {
                if (this.buffer.compareAndSet(i11, task, null)) {
                    if (z) {
                        BLOCKING_TASKS_IN_BUFFER_UPDATER.decrementAndGet(this);
                    }
                    return task;
                }
            } while (this.buffer.get(i11) == task);
        }
        return null;
    }
}
