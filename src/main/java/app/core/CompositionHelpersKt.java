/*
 * Compose helpers. provideValues installs the given ProvidedValues around content inside a restart
 * group, then registers a RestartBlock so that recomposition calls provideValues again with the
 * same content and values. createFactory and createDefaultFactory build dynamic and static
 * composition locals from a default-value function; the dynamic one uses structural equality to
 * decide whether a new value counts as changed.
 */
package app.core;

import kotlin.Unit;

import java.util.Arrays;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CompositionHelpersKt {
    public static final void provideValues(final androidx.compose.runtime.ProvidedValue<?>[] values, final kotlin.jvm.functions.Function2<? super Composer, ? super Integer, Unit> content, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(values, "values");
        Intrinsics.checkNotNullParameter(content, "content");
        // The restart group opened here must be closed by endRestartGroup after the providers are
        // ended.
        Composer $composer = composer.startRestartGroup(-1390796515);
        Composer.Companion composeKeys = Composer.Companion;
        // startProviders and endProviders bracket the content call, so the values are visible only
        // within it.
        $composer.startProviders(values);
        // The caller's changed bits are shifted right by three and masked with 14; e.g. changed =
        // 112 gives 14, and changed = 8 gives 0.
        content.invoke($composer, Integer.valueOf((changed >> 3) & 14));
        $composer.endProviders();
        // When this returns null, no restart block is registered.
        ScopeUpdateScope recomposeScope = $composer.endRestartGroup();
        if (recomposeScope != null) {
            // Re-runs this call with a copy of the values when the scope is recomposed
            final class RestartBlock extends Lambda implements kotlin.jvm.functions.Function2 {
                /**
                 * Arity 2 matches the Composer and Integer arguments that invoke receives.
                 */
                RestartBlock() {
                    super(2);
                }

                @Override
                public final Object invoke(Object cmp, Object num) {
                    ((Number) num).intValue();
                    // The rerun gets its own copy of values, and 1 is ORed into changed before
                    // RecomposeScopeImplKt.updateChangedFlags.
                    CompositionHelpersKt.provideValues((androidx.compose.runtime.ProvidedValue[]) Arrays.copyOf(values, values.length), content, (Composer) cmp, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            }
            recomposeScope.updateScope(new RestartBlock());
        }
    }

    public static DynamicProvidableCompositionLocal createFactory(Function0 defaultFactory) {
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        Intrinsics.checkNotNullParameter(defaultFactory, "defaultFactory");
        return new DynamicProvidableCompositionLocal<>(policy, defaultFactory);
    }

    public static final StaticProvidableCompositionLocal createDefaultFactory(final Function0 defaultFactory) {
        // A static local does not track reads, so changing its provided value recomposes the whole
        // subtree beneath the provider.
        Intrinsics.checkNotNullParameter(defaultFactory, "defaultFactory");
        return new StaticProvidableCompositionLocal<>(defaultFactory);
    }
}
