/*
 * Subscriber that can be disposed from outside. onSubscribe stores the first upstream Subscription
 * in an atomic reference and requests Long.MAX_VALUE. dispose swaps in the CANCELLED marker and
 * cancels whatever was stored before. isDisposed checks for that marker. The reference only moves
 * from null to a subscription or to CANCELLED, so disposing before onSubscribe leaves CANCELLED in
 * place and the later subscription is cancelled at once without a double-subscription report.
 */
package app.core;

import io.reactivex.rxjava3.internal.util.EndConsumerHelper;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;
import org.reactivestreams.Subscription;

/**
 * Holds at most one upstream subscription; once io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper.CANCELLED is stored it stays there.
 */
public abstract class CancellableSubscriber<T> implements io.reactivex.rxjava3.core.FlowableSubscriber<T>, io.reactivex.rxjava3.disposables.Disposable {
    public final AtomicReference<Subscription> subscription = new AtomicReference<>();

    @Override
    public final void dispose() {
        AtomicReference<Subscription> subscription = this.subscription;
        Subscription current = subscription.get();
        io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper cancelled = io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper.CANCELLED;
        if (current != cancelled) {
            // getAndSet means only the thread that actually swapped out a live subscription
            // cancels it, so concurrent dispose calls cancel it at most once.
            Subscription previous = subscription.getAndSet(cancelled);
            if (previous != cancelled && previous != null) {
                previous.cancel();
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return this.subscription.get() == io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper.CANCELLED;
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        final AtomicReference<Subscription> subscription2 = this.subscription;
        Class<?> cls = getClass();
        Objects.requireNonNull(subscription, "next is null");
        // Only the first subscription is kept; a later one is cancelled, and EndConsumerHelper.reportDoubleSubscription runs unless this
        // was already cancelled.
        while (!subscription2.compareAndSet(null, subscription)) {
            // The reference never returns to null, so a failed compareAndSet always sees a
            // non-null value here and the loop ends on its first pass.
            if (subscription2.get() != null) {
                subscription.cancel();
                if (subscription2.get() != io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper.CANCELLED) {
                    EndConsumerHelper.reportDoubleSubscription(cls);
                    return;
                }
                return;
            }
        }
        // Reached only when this call stored subscription, and the request is unbounded.
        subscription2.get().request(Long.MAX_VALUE);
    }
}
