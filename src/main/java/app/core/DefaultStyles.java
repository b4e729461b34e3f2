/*
 * Holds a static composition local that defaults to true through DefaultEnabledProvider, plus a
 * long built by dp0.d from two 48f values.
 */
package app.core;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public final class DefaultStyles {
    public static final StaticProvidableCompositionLocal defaultProvider = CompositionHelpersKt.createDefaultFactory(DefaultEnabledProvider.INSTANCE);
    public static final long defaultSize = dp0.d(((float) 48), ((float) 48));

}
