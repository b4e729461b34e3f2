/*
 * DisposableEffect body that returns a CompositionDisposeResult wrapping the captured composition,
 * so the result's dispose handling acts on that composition when the effect leaves.
 */
package app.core;

import androidx.compose.runtime.Composition;
import androidx.compose.runtime.DisposableEffectScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VectorPainterDisposable extends Lambda implements Function1 {
    public final Composition $composition;

    public VectorPainterDisposable(Composition composition) {
        super(1);
        this.$composition = composition;
    }

    @Override
    public final Object invoke(Object receiver) {
        Intrinsics.checkNotNullParameter((DisposableEffectScope) receiver, "$this$DisposableEffect");
        return new CompositionDisposeResult(this.$composition);
    }
}
