package app.core;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds at most one upstream subscription; once a49.CANCELLED is stored it stays there.
 */
public abstract class CancellableSubscriber<T> implements xf3<T>, cf2 {
    public final AtomicReference<b39> subscription = new AtomicReference<>();

    /**
     * The first get skips the swap when already cancelled; getAndSet lets only one caller cancel
     * the previous subscription.
     */
    @Override
    public final void c() {
        AtomicReference<b39> subscription = this.subscription;
        b39 current = subscription.get();
        a49 cancelled = a49.CANCELLED;
        if (current != cancelled) {
            b39 previous = subscription.getAndSet(cancelled);
            if (previous != cancelled && previous != null) {
                previous.cancel();
            }
        }
    }

    @Override
    public final boolean j() {
        return this.subscription.get() == a49.CANCELLED;
    }

    @Override
    public final void e(b39 subscription) {
        final AtomicReference<b39> subscription2 = this.subscription;
        Class<?> cls = getClass();
        Objects.requireNonNull(subscription, "next is null");
        // Only the first subscription is kept; a later one is cancelled, and rg.Q runs unless this
        // was already cancelled.
        while (!subscription2.compareAndSet(null, subscription)) {
            if (subscription2.get() != null) {
                subscription.cancel();
                if (subscription2.get() != a49.CANCELLED) {
                    rg.Q(cls);
                    return;
                }
                return;
            }
        }
        subscription2.get().j(Long.MAX_VALUE);
    }
}
