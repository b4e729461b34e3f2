/*
 * Bounded lock-free queue for a single producer thread and a single consumer thread, backed by an
 * atomic array whose length is the capacity rounded up to a power of two. offer stores an element
 * then publishes the advanced producer index; poll reads the slot at the consumer index, advances
 * and empties it. A null slot means free, which is why null elements are rejected.
 */
package app.core;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SpscArrayQueue<E> extends AtomicReferenceArray<E> implements ItemStore3<E> {
    public final AtomicLong consumerIndex;
    public final int lookAheadStep;
    public final int mask;
    public long producerLookAhead;
    public final AtomicLong producerIndex = new AtomicLong();
    public static final Integer MAX_LOOKAHEAD_STEP = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);

    public SpscArrayQueue(int capacity) {
        // Rounds up to a power of two: capacity 5 gives 1 << (32 - 29) = 8 slots, and mask 7 then
        // maps any index to a slot with a bitwise and.
        super(1 << (32 - Integer.numberOfLeadingZeros(capacity - 1)));
        this.mask = length() - 1;
        this.consumerIndex = new AtomicLong();
        // Look-ahead distance: capacity 5 gives min(5 / 4, 4096) = 1, capacity 64 gives 16.
        this.lookAheadStep = Math.min(capacity / 4, MAX_LOOKAHEAD_STEP.intValue());
    }

    @Override
    public final void clear() {
        while (true) {
            // Keeps polling until a poll finds nothing and both indexes agree.
            if (poll() == null && isEmpty()) {
                return;
            }
        }
    }

    @Override
    public final boolean isEmpty() {
        return this.producerIndex.get() == this.consumerIndex.get();
    }

    @Override
    public final boolean offer(E element) {
        E value = element;
        if (value == null) {
            throw new NullPointerException("Null is not a valid element");
        }
        AtomicLong producerIndex = this.producerIndex;
        long index = producerIndex.get();
        int mask = this.mask;
        int offset = ((int) index) & mask;
        // Check a slot further ahead so that not every offer has to inspect the next slot
        if (index >= this.producerLookAhead) {
            long lookAhead = this.lookAheadStep + index;
            // An occupied look-ahead slot means the queue may be close to full, so the exact slot
            // is checked; the offer fails only if that one is taken too.
            if (get((int) (lookAhead & mask)) != null) {
                if (get(offset) != null) {
                    return false;
                }
            } else {
                // A free slot ahead means every slot up to it is free, because the consumer
                // empties slots in order, so offers below it skip the check.
                this.producerLookAhead = lookAhead;
            }
        }
        // The element is stored before the index moves on, so isEmpty never reports an element
        // whose slot is still empty.
        lazySet(offset, value);
        producerIndex.lazySet(index + 1);
        return true;
    }

    @Override
    public final E poll() {
        AtomicLong consumerIndex = this.consumerIndex;
        long index = consumerIndex.get();
        int offset = ((int) index) & this.mask;
        E value = get(offset);
        // An empty slot means the producer has not written here yet, so the queue is empty.
        if (value == null) {
            return null;
        }
        consumerIndex.lazySet(index + 1);
        // Clearing the slot frees it for the producer, which treats null as available.
        lazySet(offset, null);
        return value;
    }
}
