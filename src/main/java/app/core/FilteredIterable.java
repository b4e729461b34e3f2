/*
 * Pairs a source sequence with a predicate. Each iterator() call returns a new FilteredIterator
 * over a fresh source iterator, which yields only the elements the predicate rejects.
 */
package app.core;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;

public final class FilteredIterable<T> implements Sequence<T> {

    public final Sequence<T> source;

    public final Function1<T, Boolean> predicate;

    public FilteredIterable(SequenceSource source, PredicateLambda predicate) {
        this.source = source;
        this.predicate = (Function1<T, Boolean>) predicate;
    }

    @Override
    public final Iterator<T> iterator() {
        return new FilteredIterator(this);
    }
}
