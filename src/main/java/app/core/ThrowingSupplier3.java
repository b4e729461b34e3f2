package app.core;

public final class ThrowingSupplier3
        implements Provider2
{
    @Override
    public final Object get()
    {
        // throw null raises a NullPointerException on every call, so get() never returns.
        throw null;
    }
}
