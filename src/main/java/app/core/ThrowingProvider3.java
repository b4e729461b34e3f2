package app.core;

public final class ThrowingProvider3 implements Provider2 {
    @Override
    public final Object get() {
        throw null;
    }
}
