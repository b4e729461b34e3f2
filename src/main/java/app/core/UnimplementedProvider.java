package app.core;

public final class UnimplementedProvider implements InstanceFactory {
    @Override
    public final Object get() {
        // throw null raises a NullPointerException, so get never returns a value.
        throw null;
    }
}
