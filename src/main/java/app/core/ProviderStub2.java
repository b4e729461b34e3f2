package app.core;

public final class ProviderStub2 implements Provider2 {
    @Override
    public final Object get() {
        throw null;
    }
}
