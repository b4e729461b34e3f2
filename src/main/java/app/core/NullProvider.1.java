package app.core;

public final class NullProvider implements Provider2 {
    @Override
    public final Object get() {
        // Every call throws NullPointerException, so no instance is ever returned.
        throw null;
    }
}
