package app.core;

public final class NullSupplier6 implements Provider2
{
    @Override
    public final Object get()
    {
        // Always throws NullPointerException, since throwing null raises one.
        throw null;
    }
}
