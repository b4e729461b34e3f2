/*
 * Tracks which work specs depend on one constraint and tells a listener whether the constraint
 * holds for them. replaceWorkSpecs filters the given specs with matchesWorkSpec and records their
 * ids. It then registers with the shared tracker or leaves it, depending on whether any spec
 * matched. The tracker pushes values through onConstraintChanged, which stores the latest value
 * and reports it; isConstrained decides between the met and not-met callbacks.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import androidx.work.impl.model.WorkSpec;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.work.Logger;
import androidx.work.impl.constraints.ConstraintListener;

public abstract class ConstraintController<T> implements ConstraintListener<T> {

    /**
     * Null until the first value arrives, and a null value is always reported as not met.
     */
    public T currentValue;
    public ConstraintListener listener;
    /**
     * Holds the ids of matchingWorkSpecs in the same order and is rebuilt on every
     * replaceWorkSpecs call.
     */
    public final ArrayList matchingIds;
    public final ArrayList matchingWorkSpecs;
    public final ContextualSingleton<T> tracker;

    public interface ConstraintListener {
        void onConstraintsMet(ArrayList arrayList);

        void onConstraintsNotMet(ArrayList arrayList);
    }

    public ConstraintController(ContextualSingleton<T> tracker2) {
        Intrinsics.checkNotNullParameter(tracker2, "tracker");
        this.tracker = tracker2;
        this.matchingWorkSpecs = new ArrayList();
        this.matchingIds = new ArrayList();
    }

    public abstract boolean isConstrained(T t);

    public abstract boolean matchesWorkSpec(WorkSpec workSpec);

    @Override // app.core.ConstraintTracker
    public final void onConstraintChanged(T t) {
        this.currentValue = t;
        notifyListener(this.listener, t);
    }

    public final void replaceWorkSpecs(Iterable<WorkSpec> iterable) {
        Intrinsics.checkNotNullParameter(iterable, "workSpecs");
        // Both lists are cleared before refilling, so each call replaces the previous set instead
        // of adding to it.
        this.matchingWorkSpecs.clear();
        this.matchingIds.clear();
        ArrayList arrayList = this.matchingWorkSpecs;
        for (Object t : iterable) {
            if (matchesWorkSpec((WorkSpec) t)) {
                arrayList.add(t);
            }
        }
        ArrayList arrayList2 = this.matchingWorkSpecs;
        ArrayList arrayList3 = this.matchingIds;
        Iterator it = arrayList2.iterator();
        while (it.hasNext()) {
            arrayList3.add(((WorkSpec) it.next()).id);
        }
        // With no matching spec, the controller detaches from the tracker through removeListener.
        if (this.matchingWorkSpecs.isEmpty()) {
            this.tracker.removeListener(this);
        } else {
            ContextualSingleton<T> supportWorkManagerInitializer2 = this.tracker;
            supportWorkManagerInitializer2.getClass();
            // Registration happens under the tracker's lock, so the listener set and cachedValue
            // change together.
            synchronized (supportWorkManagerInitializer2.lock) {
                // add returns false for a controller that is already registered. In that case no
                // fetch happens and no cached value is pushed.
                if (supportWorkManagerInitializer2.listeners.add(this)) {
                    // the first listener starts the tracker
                    if (supportWorkManagerInitializer2.listeners.size() == 1) {
                        // Only the first listener fetches a fresh value and starts listening.
                        // Later listeners get the value already cached.
                        supportWorkManagerInitializer2.cachedValue = supportWorkManagerInitializer2.fetchValue();
                        Logger logger = Logger.get();
                        String tag = Logger.tagWithPrefix("ConstraintTracker");
                        Objects.toString(supportWorkManagerInitializer2.cachedValue);
                        logger.getClass();
                        supportWorkManagerInitializer2.startListening();
                    }
                    // A newly added controller receives the cached value at once, which also sets
                    // currentValue and may report to the listener.
                    onConstraintChanged(supportWorkManagerInitializer2.cachedValue);
                }
                Unit unit = Unit.INSTANCE;
            }
        }
        // Reports the current state after every replacement, even if onConstraintChanged above has
        // just reported.
        notifyListener(this.listener, this.currentValue);
    }

    public final void notifyListener(ConstraintListener constraintListener, T t) {
        // Nothing is reported when no spec matches or no listener is set.
        if (!this.matchingWorkSpecs.isEmpty() && constraintListener != null) {
            // A null or constrained value counts as not met, e.g. before any value arrives the
            // specs are reported as not met.
            if (t == null || isConstrained(t)) {
                constraintListener.onConstraintsNotMet(this.matchingWorkSpecs);
            } else {
                constraintListener.onConstraintsMet(this.matchingWorkSpecs);
            }
        }
    }
}
