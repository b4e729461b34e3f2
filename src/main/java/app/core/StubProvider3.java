package app.core;

public final class StubProvider3 implements Provider2 {
    @Override
    public final Object get() {
        throw null;
    }
}
