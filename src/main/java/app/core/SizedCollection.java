/*
 * A base collection whose size() always defers to the subclass's computeSize; iteration is left to
 * subclasses.
 */
package app.core;

import java.util.AbstractCollection;
import java.util.Collection;

public abstract class SizedCollection<E> extends AbstractCollection<E> implements Collection<E>, ExtendedMarker {
    public abstract int computeSize();

    @Override
    public final int size() {
        return computeSize();
    }
}
