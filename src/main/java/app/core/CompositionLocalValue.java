/*
 * Holds a composition local with its provided value and an override flag. The constructor rejects
 * a null local through Intrinsics, but it does not check the value.
 */
package app.core;

import androidx.compose.runtime.CompositionLocal;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs a composition local with the value provided for it.
 */
public final class CompositionLocalValue<T> {
    public final CompositionLocal<T> compositionLocal;
    public final T value;
    public final boolean override;

    public CompositionLocalValue(CompositionLocal<T> compositionLocal, T value, boolean override) {
        Intrinsics.checkNotNullParameter(compositionLocal, "compositionLocal");
        this.compositionLocal = compositionLocal;
        this.value = value;
        this.override = override;
    }
}
