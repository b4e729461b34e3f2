package app.core;

public final class PlaceholderProvider implements Provider2 {
    @Override
    public final Object get() {
        throw null;
    }
}
