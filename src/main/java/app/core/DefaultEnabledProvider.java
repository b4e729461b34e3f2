package app.core;

public final class DefaultEnabledProvider extends i05 implements nm3 {
    /**
     * Always yields Boolean.TRUE; one shared INSTANCE with arity 0 serves every caller.
     */
    public static final DefaultEnabledProvider INSTANCE = new DefaultEnabledProvider(0);

    public DefaultEnabledProvider(int arity) {
        super(arity);
    }

    @Override
    public final Object b() {
        return Boolean.TRUE;
    }
}
