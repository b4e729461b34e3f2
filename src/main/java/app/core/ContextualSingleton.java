/*
 * Keeps one cached value obtained through the application context, with a set of listeners guarded
 * by a single lock. Subclasses supply the fetch, start and stop hooks. When setValue sees a new
 * value it stores it and schedules a task on the main executor with a snapshot of the listeners.
 * When removeListener empties the set, stopListening is called under the same lock.
 */
package app.core;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import androidx.work.impl.constraints.ConstraintListener;
import kotlin.collections.CollectionsKt;

public abstract class ContextualSingleton<T> {
    public T cachedValue;
    public final Context appContext;
    public final MainThreadTaskRunner executor;
    /**
     * Insertion-ordered, so the snapshot passed to the task keeps registration order. The set type
     * means duplicate listeners are held once.
     */
    public final LinkedHashSet<ConstraintController<T>> listeners = new LinkedHashSet<>();
    public final Object lock = new Object();

    public abstract T fetchValue();

    public abstract void startListening();

    public abstract void stopListening();

    public ContextualSingleton(Context context, MainThreadTaskRunner uiExecutor) {
        this.executor = uiExecutor;
        // Keeps the application-level context rather than the one passed in, so this object does
        // not hold the caller's context.
        Context appContext2 = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(appContext2, "context.applicationContext");
        this.appContext = appContext2;
    }

    public final void removeListener(ConstraintListener constraintListener) {
        Intrinsics.checkNotNullParameter(constraintListener, "listener");
        synchronized (this.lock) {
            // stopListening runs only when a listener was actually removed and none remain.
            // Removing an absent listener does nothing.
            if (this.listeners.remove(constraintListener) && this.listeners.isEmpty()) {
                stopListening();
            }
        }
    }

    public final void setValue(T t) {
        List arrayList;
        synchronized (this.lock) {
            T t2 = this.cachedValue;
            // A null cache always takes the new value. Otherwise an equal value causes no store
            // and no dispatch.
            if (t2 == null || !Intrinsics.areEqual(t2, (Object) t)) {
                this.cachedValue = t;
                // The listener set is copied while the lock is held, so later additions or
                // removals do not affect the snapshot sent to the main executor.
                arrayList = CollectionsKt.toList(this.listeners);
                this.executor.mainExecutor.execute(new TaskRunnable(5, arrayList, this));
            }
        }
    }
}
