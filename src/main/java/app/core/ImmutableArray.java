/*
 * Read-only list over the first length slots of a backing array; EMPTY is the shared zero-length
 * instance.
 */
package app.core;

import com.google.common.base.Preconditions;
import java.util.Objects;

public final class ImmutableArray extends cfb {
    public static final ImmutableArray EMPTY = new ImmutableArray(0, new Object[0]);
    public final transient Object[] array;
    public final transient int length;

    public ImmutableArray(int length, Object[] array) {
        this.array = array;
        this.length = length;
    }

    @Override
    public final void a(Object[] destination) {
        // Copies only the first length elements, so destination must have at least length slots
        // starting at index 0.
        System.arraycopy(this.array, 0, destination, 0, this.length);
    }

    @Override
    public final Object get(int index) {
        // An index outside 0..length-1 throws IndexOutOfBoundsException even if the backing array
        // is longer, and a null slot throws NullPointerException.
        Preconditions.checkElementIndex(index, this.length);
        Object element = this.array[index];
        Objects.requireNonNull(element);
        return element;
    }

    @Override
    public final int i() {
        return this.length;
    }

    @Override
    public final int k() {
        return 0;
    }

    @Override
    public final boolean n() {
        return false;
    }

    @Override
    public final Object[] s() {
        // Returns the backing array itself, which may contain slots past length.
        return this.array;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
