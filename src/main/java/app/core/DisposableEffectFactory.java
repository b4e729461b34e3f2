/*
 * Builds the result of a DisposableEffect for one cached content entry. The effect scope is only
 * null-checked, and each call returns a new ClearOnDestroyListener wrapping the entry captured at
 * construction.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DisposableEffectFactory extends Lambda implements UnaryFunction {
    public final SaveableContentCache.ContentEntry $factory;

    public DisposableEffectFactory(SaveableContentCache.ContentEntry contentEntry) {
        super(1);
        this.$factory = contentEntry;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((EffectScope) obj, "$this$DisposableEffect");
        return new ClearOnDestroyListener(this.$factory);
    }
}
