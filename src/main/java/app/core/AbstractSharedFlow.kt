package app.core

import kotlinx.coroutines.channels.BufferOverflow
import kotlin.coroutines.resume

// This class centralizes the implementation of various shared flow
// It should not be used directly but should be inherited by the various implementation
// The inheriting class must override a couple of methods such as for example [createSlot]
// and [createSlots] to configure its behaviour and also provide means to interact with this behaviour
internal abstract class AbstractSharedFlow<S : AbstractSharedFlowSlot<*>> {
    /**
     * Each slot can have one of the following states:
     * - null -- it is not used at all.
     * - S -- it has been created and can be allocated to a subscriber.
     */
    protected var slots: Array<S?>? = null // allocated when needed

    /**
     * Number of allocated slots.
     */
    protected var nslots = 0 // number of allocated slots

    /**
     * Index at which the search for a free slot starts.
     */
    protected var nextSlot = 0

    private var counterField: SubscriptionCounter? = null

    /**
     * The counter is created lazily under the lock and starts at the current nslots, so
     * subscribers that arrived before anyone asked for it are still counted.
     */
    fun getSubscriptionCount(): SubscriptionCounter = synchronized(this) {
        var counter = counterField
        if (counter == null) {
            counter = SubscriptionCounter(1, Int.MAX_VALUE, BufferOverflow.DROP_OLDEST).apply {
                setCount(nslots)
            }
            counterField = counter
        }
        counter
    }

    protected abstract fun createSlot(): S

    protected abstract fun createSlots(): Array<S?>

    /**
     * The slot is taken under the lock, but the counter is updated only after the lock is
     * released.
     */
    protected fun allocateSlot(): S {
        // Actually create slot under lock
        var subscriptionCount: SubscriptionCounter?
        val slot = synchronized(this) {
            val slots = when (val curSlots = slots) {
                null -> createSlots().also { slots = it }
                else -> when {
                    // When every slot is taken, the array doubles, for example from 2 to 4
                    // entries. The new entries are null and are filled in by createSlot when the
                    // scan reaches them.
                    nslots >= curSlots.size -> curSlots.copyOf(2 * curSlots.size).also { slots = it }
                    else -> curSlots
                }
            }
            var index = nextSlot
            var slot: S
            // The scan starts at nextSlot and wraps to 0. It depends on nslots being below
            // slots.size after the growth step above.
            while (true) {
                slot = slots[index] ?: createSlot().also { slots[index] = it }
                index++
                if (index >= slots.size) {
                    index = 0
                }
                if ((slot as AbstractSharedFlowSlot<Any>).allocateLocked(this)) break
            }
            // The next search starts just past the slot taken here.
            nextSlot = index // update position for the next search
            nslots++ // increment number of allocated slots
            subscriptionCount = counterField
            slot
        }
        // increments subscription count
        subscriptionCount?.addCount(1)
        return slot
    }

    protected fun freeSlot(slot: S) {
        // Release slot under lock
        var subscriptionCount: SubscriptionCounter?
        val releasedContinuations = synchronized(this) {
            nslots--
            subscriptionCount = counterField
            // With no subscribers left, the search starts again from the first slot.
            if (nslots == 0) nextSlot = 0
            (slot as AbstractSharedFlowSlot<Any>).freeLocked(this)
        }
        // Continuations are resumed only after the lock is released; null entries are skipped.
        releasedContinuations.forEach {
            it?.resume(Unit)
        }
        // decrement subscription count
        subscriptionCount?.addCount(-1)
    }
}
