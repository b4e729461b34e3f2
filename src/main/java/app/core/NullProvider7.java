package app.core;

public final class NullProvider7 implements Factory {
    // Always fails with a NullPointerException.
    @Override
    public final Object get() {
        throw null;
    }
}
