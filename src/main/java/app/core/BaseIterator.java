package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class BaseIterator<T> implements Iterator<T>, zv4 {

    public pt8 state = pt8.NotReady;
    public T next;

    public abstract void computeNext();


    /**
     * Ordinal 0 returns true and ordinal 2 false without calling computeNext. Every other state
     * except Failed computes the next element.
     */
    @Override
    public final boolean hasNext() {
        if (state == pt8.Failed) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        int ordinal = state.ordinal();
        if (ordinal == 0) {
            return true;
        }
        if (ordinal == 2) {
            return false;
        }
        // Set to Failed first. If computeNext throws or leaves this state, every later hasNext
        // throws.
        state = pt8.Failed;
        computeNext();
        return state == pt8.Ready;
    }

    @Override
    public final T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Marks the held value as consumed before returning it.
        state = pt8.NotReady;
        T result = next;
        return result;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
