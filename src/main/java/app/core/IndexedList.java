/*
 * AbstractList base whose final size() and remove(int) forward to the abstract getSize() and
 * removeAt(), so subclasses implement those two instead.
 */
package app.core;

import java.util.AbstractList;
import java.util.List;

public abstract class IndexedList<E> extends AbstractList<E> implements List<E>, MarkerContract {
    public abstract int getSize();

    public abstract E removeAt(int index);

    @Override
    public final E remove(int n) {
        return this.removeAt(n);
    }

    @Override
    public final int size() {
        return this.getSize();
    }
}
