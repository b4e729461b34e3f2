/*
 * Composable that null-checks its prefetch state, item content factory and subcompose layout
 * state, and reads a View from the composer. It builds a new v35 from those four values whenever
 * any of three inputs is invalid or the value read back equals Composer.Companion.getEmpty().
 * Finally, if a recompose scope exists, it attaches a restart lambda that calls Prefetcher again
 * with the same captured arguments.
 */
package app.core;

import kotlin.Unit;

import android.view.View;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.layout.SubcomposeLayoutState;
import kotlin.jvm.internal.Intrinsics;

public final class PrefetchContentKt {
    public static final void Prefetcher(LazyLayoutPrefetchState prefetchState, LazyLayoutItemContentFactory itemContentFactory, SubcomposeLayoutState subcomposeLayoutState, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(prefetchState, "prefetchState");
        Intrinsics.checkNotNullParameter(itemContentFactory, "itemContentFactory");
        Intrinsics.checkNotNullParameter(subcomposeLayoutState, "subcomposeLayoutState");
        Composer composerImpl = composer.p(1113453182);
        Composer.Companion marker = Composer.Companion;
        View view = (View) composerImpl.m(androidx.compose.ui.platform.d.f_3);
        composerImpl.e(1618982084);
        // The non-short-circuit | runs all three checks on every call instead of stopping at the
        // first true one. Each check must run every time so the composer records all three inputs.
        boolean invalid = composerImpl.I(subcomposeLayoutState) | composerImpl.I(prefetchState) | composerImpl.I(view);
        Object remembered = composerImpl.g0();
        // Either a changed input or an empty slot leads to a v35 built from the current arguments
        // and the View. Otherwise nothing new is built.
        if (invalid || remembered == Composer.Companion.getEmpty()) {
            composerImpl.K0(new v35(prefetchState, subcomposeLayoutState, itemContentFactory, view));
        }
        composerImpl.W(false);
        RecomposeScopeImpl scope = composerImpl.Z();
        // With a null scope, no restart lambda is attached, so this call cannot be rerun through
        // the scope.
        if (scope != null) {
            // Re-runs this composable when the scope is recomposed
            final class RestartBlock extends Lambda implements kotlin.jvm.functions.Function2 {
                public RestartBlock() {
                    super(2);
                }

                @Override
                public final Object invoke(Object first, Object second) {
                    Composer nextComposer = (Composer) first;
                    ((Number) second).intValue();
                    // The restart passes changed with bit 0 set through RecomposeScopeImplKt.updateChangedFlags.
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    LazyLayoutItemContentFactory factory = itemContentFactory;
                    SubcomposeLayoutState layoutState = subcomposeLayoutState;
                    // The captured prefetch state, factory and layout state are passed back
                    // unchanged, so the rerun sees the same inputs with only the composer and
                    // flags replaced.
                    PrefetchContentKt.Prefetcher(prefetchState, factory, layoutState, nextComposer, updatedChanged);
                    return Unit.INSTANCE;
                }
            }
            scope.d = new RestartBlock();
        }
    }
}
