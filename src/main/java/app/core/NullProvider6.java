package app.core;

public final class NullProvider6 implements Factory {
    @Override
    public final Object get() {
        // Every call throws NullPointerException.
        throw null;
    }
}
