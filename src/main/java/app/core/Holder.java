/*
 * Holds one static composition local whose default comes from NullSupplier, which returns null.
 */
package app.core;

public final class Holder {
    public static final androidx.compose.runtime.StaticProvidableCompositionLocal lazyValue = CompositionHelpersKt.createDefaultFactory(NullSupplier.INSTANCE);
}
