/*
 * Mutable holder for one value of any type; toString shows the value, or "null" when it holds
 * nothing.
 */
package app.core;

import java.io.Serializable;

public final class ObjectRef<T> implements Serializable {
    public T element;

    @Override
    public final String toString() {
        return String.valueOf(this.element);
    }
}
