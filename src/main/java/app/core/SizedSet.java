/*
 * Base set whose size comes from the subclass's computeSize, called again on every size call;
 * subclasses also supply the iterator that AbstractSet needs.
 */
package app.core;

import java.util.AbstractSet;
import java.util.Set;
import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class SizedSet<E> extends AbstractSet<E> implements Set<E>, KMappedMarker {
    public abstract int computeSize();

    @Override
    public final int size() {
        return computeSize();
    }
}
