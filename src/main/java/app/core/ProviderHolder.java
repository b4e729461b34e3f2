/*
 * Holds one static value, created once at class load from NullValueFactory.INSTANCE.
 */
package app.core;

public final class ProviderHolder {
    public static final RememberedState nullFlow = CompositionHelpersKt.createDefaultFactory(NullValueFactory.INSTANCE);
}
