package app.core;

public final class PredicateAdapter implements io.reactivex.rxjava3.functions.Predicate {
    public final ExpiringCache filter;

    public PredicateAdapter(final ExpiringCache filter) {
        this.filter = filter;
    }

    @Override
    public boolean test(final Object t) {
        // Input that is not Timestamped throws ClassCastException; the result is whatever
        // ExpiringCache.isFresh returns.
        return ExpiringCache.isFresh(filter, (Timestamped) t);
    }
}
