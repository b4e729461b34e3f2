package app.core;

public final class StubProvider2 implements Provider2 {

    @Override
    public Object get() {
        // always fails with a NullPointerException
        throw null;
    }
}
