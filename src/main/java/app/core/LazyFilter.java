/*
 * Defers a save call: on invoke it resolves both lazy values and calls the sequence's save with
 * the store wrapped as a FilterPredicate plus the predicate source value.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyFilter extends Lambda<Object> implements Function0<Object> {
    public final LazyValue<StateSaver2<Object, Object>> sequence;
    public final LazyValue<Object> predicateSource;
    public final ValueStore predicate;

    public LazyFilter(LazyValue<? extends StateSaver2<Object, Object>> sequence, LazyValue<Object> predicateSource, ValueStore predicate) {
        super(0);
        this.sequence = (LazyValue<StateSaver2<Object, Object>>)sequence;
        this.predicateSource = predicateSource;
        this.predicate = predicate;
    }

    @Override
    public final Object invoke() {
        // Both lazy values are read only here, at invoke time, not at construction.
        return sequence.getValue().save(new FilterPredicate(predicate), predicateSource.getValue());
    }
}
