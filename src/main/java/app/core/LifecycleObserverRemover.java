/*
 * Runnable that holds a Lifecycle and an observer of the suspendWithStateAtLeastUnchecked kind,
 * both fixed at construction. When run, it passes that observer to the lifecycle's method c.
 */
package app.core;

import androidx.lifecycle.WithLifecycleStateKt$suspendWithStateAtLeastUnchecked$2$observer$1;

public final class LifecycleObserverRemover implements Runnable {

    public final androidx.lifecycle.Lifecycle lifecycle;
    public final WithLifecycleStateKt$suspendWithStateAtLeastUnchecked$2$observer$1 observer;

    public LifecycleObserverRemover(androidx.lifecycle.Lifecycle lifecycle, WithLifecycleStateKt$suspendWithStateAtLeastUnchecked$2$observer$1 observer) {
        this.lifecycle = lifecycle;
        this.observer = observer;
    }

    @Override
    public final void run() {
        this.lifecycle.c(this.observer);
    }
}
