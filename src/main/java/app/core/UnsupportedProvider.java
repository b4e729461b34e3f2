package app.core;

public final class UnsupportedProvider implements Provider2 {
    @Override
    public final Object get() {
        throw null;
    }
}
