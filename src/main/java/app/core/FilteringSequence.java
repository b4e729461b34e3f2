/*
 * Pairs an upstream sequence with a predicate, and each call to iterator creates a new
 * FilteringIterator that reads both fields.
 */
package app.core;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;

public final class FilteringSequence<T> implements Sequence<T> {
    public final Sequence<T> upstream;
    public final Function1<T, Boolean> predicate;

    public FilteringSequence(Sequence<? extends T> upstream, Function1<? super T, Boolean> predicate) {
        // The unchecked casts drop the wildcards, so elements can be handed to the predicate as T.
        this.upstream = (Sequence<T>) upstream;
        this.predicate = (Function1<T, Boolean>) predicate;
    }

    @Override
    public final Iterator<T> iterator() {
        return new FilteringIterator(this);
    }
}
