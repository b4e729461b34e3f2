/*
 * Lets a Sequence be used where an Iterable is expected. Each iterator() call asks the sequence
 * for a new iterator.
 */
package app.core;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class IterableWrapper implements Iterable<Object>, KMappedMarker {
    public final Sequence source;

    public IterableWrapper(Sequence sequence) {
        this.source = sequence;
    }

    @Override
    public final Iterator<Object> iterator() {
        return this.source.iterator();
    }
}
