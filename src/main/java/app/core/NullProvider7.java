package app.core;

public final class NullProvider7 implements dagger.internal.Factory {
    // Always fails with a NullPointerException.
    @Override
    public final Object get() {
        throw null;
    }
}
