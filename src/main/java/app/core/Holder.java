package app.core;

public final class Holder {
    /**
     * Built once at class load from a supplier that always yields null.
     */
    public static final RememberedState lazyValue = CompositionHelpersKt.createDefaultFactory(NullSupplier.INSTANCE);
}
