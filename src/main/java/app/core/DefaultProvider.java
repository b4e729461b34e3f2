package app.core;

/**
 * Zero-argument function that always returns DefaultValues.DEFAULT; the shared INSTANCE suffices.
 */
public final class DefaultProvider extends i05 implements nm3 {
    public static final DefaultProvider INSTANCE = new DefaultProvider(0);

    public DefaultProvider(int arity) {
        super(arity);
    }

    @Override
    public final Object b() {
        return DefaultValues.DEFAULT;
    }
}
