package app.core;

/**
 * Calls w with the fixed index on each zh4 it receives.
 */
public final class IndexedSelectorLambda extends i05 implements pm3 {
    public final int index;

    public IndexedSelectorLambda(int _index) {
        super(1);
        this.index = _index;
    }

    @Override
    public final Object L(Object param1) {
        zh4 scope = (zh4)param1;
        vi4.f(scope, "it");
        return scope.w(this.index);
    }
}
