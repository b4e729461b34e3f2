/*
 * Accepts a value exactly when the wrapped ValueStore reports that it contains it.
 */
package app.core;

public final class FilterPredicate implements ObjectPredicate {
    public final ValueStore store;

    public FilterPredicate(ValueStore store){
        this.store = store;
    }

    @Override
    public final boolean accept(Object value){
        return store.contains(value);
    }
}
