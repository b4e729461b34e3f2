/*
 * Keeps a navigation back stack as an immutable list inside a MutableStateFlow, plus a set held
 * the same way, and exposes both read-only as StateFlows. Each back-stack change takes stateLock,
 * reads the current list, builds a new list and publishes it with setValue. This means concurrent
 * edits run one after another and observers receive whole lists. Subclasses supply createEntry to
 * build an entry for a destination and its arguments.
 */
package app.core;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class Navigator {
    /**
     * A fair lock, so waiting threads acquire it in arrival order.
     */
    public final ReentrantLock stateLock = new ReentrantLock(true);
    public boolean isReady;
    public final MutableStateFlow backStack;
    public final MutableStateFlow secondaryStack;
    public final StateFlow backStackFlow;
    public final StateFlow secondaryStackFlow;

    public Navigator() {
        // Both flows start empty. The read-only views wrap these same flows, so every setValue
        // below shows through them.
        this.backStack = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
        this.secondaryStack = StateFlowKt.MutableStateFlow(EmptySet.INSTANCE);
        this.backStackFlow = FlowKt.asStateFlow(this.backStack);
        this.secondaryStackFlow = FlowKt.asStateFlow(this.secondaryStack);
    }

    public abstract NavBackStackEntry createEntry(NavDestination navDestination,
                                                  Bundle bundle);

    public final void addToBackStack(NavBackStackEntry entry) {
        // Replaces the top entry with the given one. It holds stateLock, and last throws on an empty
        // stack.
        ReentrantLock lock = this.stateLock;
        lock.lock();
        try {
            this.backStack.setValue(CollectionsKt.plus(CollectionsKt.minus((Iterable) this.backStack.getValue(), CollectionsKt.last((List) this.backStack.getValue())), entry));
        } finally {
            lock.unlock();
        }
    }

    /**
     * Removes the given entry and everything above it by copying entries from the bottom until the
     * first one equal to entry. For example, [A, B, C] popped to B leaves [A]. If entry is absent,
     * the whole stack is kept as a fresh copy.
     */
    public void popTo(NavBackStackEntry entry, boolean saveState) {
        Intrinsics.checkNotNullParameter(entry, "popUpTo");
        ReentrantLock lock = this.stateLock;
        lock.lock();
        try {
            MutableStateFlow stateFlow = this.backStack;
            Iterable iterable = (Iterable) stateFlow.getValue();
            ArrayList newValue = new ArrayList();
            Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                Object element = iterator.next();
                Boolean condition = !!Intrinsics.areEqual((NavBackStackEntry) element, entry);
                if (condition) {
                    break;
                }
                newValue.add(element);
            }
            stateFlow.setValue(newValue);
            Unit unit = Unit.INSTANCE;
        } finally {
            lock.unlock();
        }
    }

    public void pushEntry(NavBackStackEntry entry) {
        Intrinsics.checkNotNullParameter(entry, "backStackEntry");
        ReentrantLock lock = this.stateLock;
        lock.lock();
        try {
            MutableStateFlow stateFlow = this.backStack;
            // plus returns a new list with entry on top; an entry already on the stack is not
            // rejected.
            stateFlow.setValue(CollectionsKt.plus((Collection) stateFlow.getValue(), entry));
            Unit unit = Unit.INSTANCE;
        } finally {
            lock.unlock();
        }
    }
}
