package app.core;

public final class NotImplementedProvider implements InstanceFactory {
    @Override
    public final Object get() {
        // throw null raises a NullPointerException, so get never returns.
        throw null;
    }
}
