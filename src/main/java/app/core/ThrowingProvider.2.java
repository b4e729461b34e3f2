package app.core;

public final class ThrowingProvider implements Provider2
{
    /**
     * Always throws NullPointerException; it never yields a value.
     */
    @Override
    public final Object get() {
        throw null;
    }
}
