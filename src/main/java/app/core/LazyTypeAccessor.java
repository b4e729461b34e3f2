package app.core;

public final class LazyTypeAccessor extends i05 implements nm3 {
    public final ValueHolder lazy;

    public LazyTypeAccessor(ValueHolder valueHolder) {
        super(0);
        this.lazy = valueHolder;
    }

    @Override
    public final Object b() {
        // Reads the holder's value on every call and returns what its provide() yields.
        return ((Provider3) this.lazy.getValue()).provide();
    }
}
