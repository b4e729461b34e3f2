/*
 * Gathers entries in three insertion-ordered sets and asks the supplied callback to schedule one
 * task when the first entry arrives. The constructor casts the callback to a function taking a
 * no-argument action and builds that task from the tracker itself. addToSet passes the task on
 * whenever the combined size of all three sets reaches exactly one.
 */
package app.core;

import java.util.LinkedHashSet;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActivationTracker {
    public final fg3 observer;
    public final Function1<Function0<Unit>, Unit> onChange;

    public final LinkedHashSet listeners = new LinkedHashSet();

    public final LinkedHashSet pendingItems = new LinkedHashSet();
    public final LinkedHashSet readyItems = new LinkedHashSet();

    public ActivationTracker(_e changeListener) {
        this.onChange = (Function1<Function0<Unit>, Unit>) (Function1) changeListener;
        this.observer = new fg3(this);
    }

    public final void addToSet(LinkedHashSet linkedHashSet, Object obj) {
        // A duplicate makes add return false, so it neither changes the counts nor triggers the
        // callback.
        if (linkedHashSet.add(obj)) {
            int size = this.listeners.size();
            int i = this.pendingItems.size() + size;
            // Request a single apply pass when the first pending entry appears.
            if (this.readyItems.size() + i == 1) {
                fg3 task = this.observer;
                this.onChange.invoke(task);
            }
        }
    }
}
