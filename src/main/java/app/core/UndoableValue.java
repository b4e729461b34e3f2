/*
 * Holds a value with an undo stack: setValue pushes the outgoing value onto history before
 * replacing it, flush pops the newest entry back into value, and clear empties history, restores
 * initialValue and then calls the subclass hook onCleared. For example, after setValue(a) and
 * setValue(b) from initial i, history is [i, a]; flush makes value a and leaves [i].
 */
package app.core;

import java.util.ArrayList;

public abstract class UndoableValue<T> implements NodeEditor<T> {
    /**
     * Stack of earlier values, newest last; grows by one on every setValue.
     */
    public final ArrayList history;
    public final T initialValue;
    public T value;

    public UndoableValue(T t) {
        this.initialValue = t;
        this.history = new ArrayList();
        this.value = t;
    }

    @Override
    public final T current() {
        return this.value;
    }

    public abstract void onCleared();

    @Override
    public final void setValue(T obj) {
        this.history.add(this.value);
        this.value = obj;
    }

    @Override
    public final void clear() {
        this.history.clear();
        this.value = this.initialValue;
        // Runs after the reset, so subclasses already see initialValue as current.
        onCleared();
    }

    // Restores the value that was current before the last setValue call
    @Override
    public final void flush() {
        ArrayList arrayList = this.history;
        // Empty history, as right after construction or clear(), leaves nothing to undo.
        if (!arrayList.isEmpty()) {
            this.value = (T) arrayList.remove(arrayList.size() - 1);
        } else {
            throw new IllegalStateException("Check failed.".toString());
        }
    }
}
