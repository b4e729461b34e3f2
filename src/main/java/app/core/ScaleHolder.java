/*
 * Exposes one shared value created by CompositionLocals.create from ScaleFactorProvider.INSTANCE.
 */
package app.core;

import androidx.compose.ui.layout.ScaleFactor;

public final class ScaleHolder {
    public static final ScaleFactor defaultScale = CompositionLocals.create(ScaleFactorProvider.INSTANCE);
}
