/*
 * Gives a read-only Iterator over values made by a subclass's computeNext, which must put the
 * value in next and set state to Ready, or set state to Done; remove always throws.
 */
package app.core;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class BaseIterator<T> implements Iterator<T>, KMappedMarker {

    // Same order as kotlin.collections.AbstractIterator's private State: hasNext reads the ordinals.
    public enum State { Ready, NotReady, Done, Failed }

    public State state = State.NotReady;
    public T next;

    public abstract void computeNext();


    @Override
    public final boolean hasNext() {
        if (state == State.Failed) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        int ordinal = state.ordinal();
        if (ordinal == 0) {
            return true;
        }
        if (ordinal == 2) {
            return false;
        }
        // Marking Failed first means a computeNext that throws or leaves state untouched makes
        // later hasNext calls throw instead of computing again.
        state = State.Failed;
        computeNext();
        return state == State.Ready;
    }

    @Override
    public final T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Resetting to NotReady makes the following hasNext compute a fresh value.
        state = State.NotReady;
        T result = next;
        return result;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
