/*
 * Composable Surface that fills in defaults for its slots, colors and measurer, then draws a
 * SurfaceBox.Box. The Box content calls SurfaceImpl, which remembers a SurfaceImplLambda and hands
 * it to ScaffoldHelper.Scaffold. Both functions track each parameter's changed state in 3-bit
 * fields of an int, and Surface also takes default bits in i3, so calls whose inputs are unchanged
 * can be skipped. After each restart group ends, a lambda is registered that calls the function
 * again for recomposition.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class SurfaceKt {

    public static final float DefaultElevation = (float) 16;
    public static final androidx.compose.runtime.ProvidableCompositionLocal LocalSurfaceColor = CompositionHelpersKt.createDefaultFactory(NullSupplier.INSTANCE);

    /**
     * Each of the ten parameters before the composer has a 3-bit field in i2, from the modifier at
     * bits 1-3 up to content at bits 28-30. Each also has a bit in i3 that is set when the caller
     * left it to its default, running from 1 for the modifier to 512 for content. Bit 0 of i2 asks
     * for defaults to be reused.
     */
    public static final void Surface(androidx.compose.ui.Modifier eVar, kotlin.jvm.functions.Function2<? super Composer, ? super Integer, Unit> function2,
            kotlin.jvm.functions.Function2<? super Composer, ? super Integer, Unit> function22,
            kotlin.jvm.functions.Function2<? super Composer, ? super Integer, Unit> function23,
            kotlin.jvm.functions.Function2<? super Composer, ? super Integer, Unit> function24, int i, long j, long j2,
            LayoutMeasurer layoutMeasurer,
            Function3<? super ColumnScope, ? super Composer, ? super Integer, Unit> content,
            Composer stateMachineApi, int i2, int i3) {
        int i4 = i2;
        Intrinsics.checkNotNullParameter(content, "content");
        Composer composerImplI = stateMachineApi.startRestartGroup(-1219521777);
        int i5 = i3 & 1;
        // A defaulted parameter has its field set to static, 0b110, which is 6 for the modifier
        // and 6<<3 = 48 for function2. Otherwise, if the caller left the field at 0, changed()
        // picks 4 for changed or 2 for same.
        if (i5 != 0) {
            i4 = i2 | 6;
        } else if ((i2 & 14) == 0) {
            i4 = (composerImplI.changed(eVar) ? 4 : 2) | i2;
        }
        int i6 = i3 & 2;
        if (i6 != 0) {
            i4 |= 48;
        } else if ((i2 & 112) == 0) {
            i4 |= composerImplI.changedInstance(function2) ? 32 : 16;
        }
        int i7 = i3 & 4;
        Function2 function26 = function22;
        if (i7 != 0) {
            i4 |= 384;
        } else if ((i2 & 896) == 0) {
            i4 |= composerImplI.changedInstance(function22) ? 256 : 128;
        }
        int i8 = i3 & 8;
        if (i8 != 0) {
            i4 |= 3072;
        } else if ((i2 & 7168) == 0) {
            i4 |= composerImplI.changedInstance(function23) ? 2048 : 1024;
        }
        int i9 = i3 & 16;
        Function2 function28 = function24;
        if (i9 != 0) {
            i4 |= 24576;
        } else if ((i2 & 57344) == 0) {
            i4 |= composerImplI.changedInstance(function24) ? 16384 : 8192;
        }
        int i10 = i3 & 32;
        if (i10 != 0) {
            i4 |= 196608;
        } else if ((458752 & i2) == 0) {
            i4 |= composerImplI.changed(i) ? 131072 : 65536;
        }
        // A defaulted j, j2 or layoutMeasurer is marked as unchanged, for example 524288 for j,
        // because its real value is only worked out in the defaults block below.
        if ((3670016 & i2) == 0) {
            i4 |= ((i3 & 64) == 0 && composerImplI.changed(j)) ? 1048576 : 524288;
        }
        if ((29360128 & i2) == 0) {
            i4 |= ((i3 & 128) == 0 && composerImplI.changed(j2)) ? 8388608 : 4194304;
        }
        if ((234881024 & i2) == 0) {
            i4 |= ((i3 & 256) == 0 && composerImplI.changed(layoutMeasurer)) ? 67108864 : 33554432;
        }
        if ((i3 & 512) != 0) {
            i4 |= 805306368;
        } else if ((1879048192 & i2) == 0) {
            i4 |= composerImplI.changedInstance(content) ? 536870912 : 268435456;
        }
        androidx.compose.ui.Modifier eVar2;
        Function2 function25;
        Function2 function27;
        LayoutMeasurer layoutMeasurer2;
        // Output is skipped only when the masked flags show the pattern 2 in every field, meaning
        // each parameter reported the same, and the composer allows skipping. In that case the
        // passed values are kept as they are.
        if ((i4 & 1533916891) == 306783378 && composerImplI.getSkipping()) {
            composerImplI.skipToGroupEnd();
            eVar2 = eVar;
            function25 = function2;
            function27 = function23;
            layoutMeasurer2 = layoutMeasurer;
        } else {
            composerImplI.startDefaults();
            // On recomposition the lambda below passes i2 | 1 together with the values resolved
            // last time. If stored defaults are still valid, those values are reused. The fields
            // of a defaulted j, j2 and layoutMeasurer are cleared to 0, so they count as
            // uncertain.
            if ((i2 & 1) != 0 && !composerImplI.getDefaultsInvalid()) {
                composerImplI.skipToGroupEnd();
                if ((i3 & 64) != 0) {
                    i4 &= -3670017;
                }
                if ((i3 & 128) != 0) {
                    i4 &= -29360129;
                }
                eVar2 = eVar;
                function25 = function2;
                if ((i3 & 256) != 0) {
                    i4 &= -234881025;
                }
                function27 = function23;
                layoutMeasurer2 = layoutMeasurer;
            } else {
                // First composition, or invalid defaults: each parameter whose i3 bit is set gets
                // its default. The slots use the SurfaceDefaults empties, i becomes 1, and the
                // colors and measurer are resolved from the composition.
                if (i5 != 0) {
                    eVar2 = androidx.compose.ui.Modifier.Companion;
                } else {
                    eVar2 = eVar;
                }
                function25 = i6 != 0 ? SurfaceDefaults.EmptyLeading : function2;
                if (i7 != 0) {
                    function26 = SurfaceDefaults.EmptyTrailing;
                }
                function27 = i8 != 0 ? SurfaceDefaults.EmptyHeader : function23;
                if (i9 != 0) {
                    function28 = SurfaceDefaults.EmptyFooter;
                }
                if (i10 != 0) {
                    i = 1;
                }
                // j defaults to the current LocalContentColor and j2 to contentColorFor(j). j must
                // therefore be resolved first, or j2 would be derived from the caller's value.
                if ((i3 & 64) != 0) {
                    boolean composeKeys = ComposerKt.isTraceInProgress();
                    j = ((ColorValue) composerImplI.consume(ContentColors.LocalContentColor)).value();
                    i4 &= -3670017;
                }
                if ((i3 & 128) != 0) {
                    j2 = ContentColors.contentColorFor(j, composerImplI);
                    i4 &= -29360129;
                }
                if ((i3 & 256) != 0) {
                    // The measurer lookup sits in its own replaceable group, so composing it or
                    // not keeps the surrounding group structure the same.
                    composerImplI.startReplaceableGroup(757124140);
                    boolean composeKeys2 = ComposerKt.isTraceInProgress();
                    layoutMeasurer2 = LifecycleOwnerKt.F(composerImplI);
                    composerImplI.endReplaceableGroup();
                    i4 &= -234881025;
                } else {
                    layoutMeasurer2 = layoutMeasurer;
                }
            }
            composerImplI.endDefaults();
            boolean composeKeys3 = ComposerKt.isTraceInProgress();
            // Final copies of the resolved values, so the content lambda captures what this
            // composition decided.
            final int i11 = i;
            final int i12 = i4;
            final LayoutMeasurer layoutMeasurer3 = layoutMeasurer2;
            final Function2 function29 = function25;
            final Function2 function210 = function27;
            final Function2 function211 = function28;
            final Function2 function212 = function26;

            final class SurfaceBody extends Lambda implements Function2 {
                SurfaceBody() {
                    super(2);
                }

                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Composer composer = (Composer) obj;
                    // Skips when the flags Box passes report no change and the composer allows
                    // skipping.
                    if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        boolean composeKeys4 = ComposerKt.isTraceInProgress();
                        int i13 = i12;
                        // Moves Surface's fields into SurfaceImpl's parameter order. i goes from
                        // bits 16-18 down to 1-3 (>>15), content from 28-30 to 7-9 (>>21), and
                        // layoutMeasurer from 25-27 to 16-18 (>>9). function22 goes from 7-9 up to
                        // 19-21 (<<12). function2, function23 and function24 keep their positions.
                        SurfaceKt.SurfaceImpl(i11, function29, content, function210, function211, layoutMeasurer3, function212, composer,
                                (i13 >> 15) & 14 | (i13 & 112) | ((i13 >> 21) & 896) | (i13 & 7168) | (57344 & i13)
                                        | ((i13 >> 9) & 458752) | ((i13 << 12) & 3670016));
                    }
                    return Unit.INSTANCE;
                }
            }

            // Wraps SurfaceBody in a tracked composable lambda under its own key, so Box can
            // invoke it as content.
            ComposableLambda composableLambdaRememberComposableLambda = ComposableLambdaKt.composableLambda(composerImplI, -1979205334, true, new SurfaceBody());
            int i14 = i4 >> 12;
            // Box flags are built as follows. The modifier field is copied as is, and 12582912
            // marks the content lambda in slot 8 as static. Shifting by 12 moves j from bits 19-21
            // and j2 from 22-24 into Box's slots 3 and 4. The default mask 114 = 2+16+32+64 tells
            // Box to default slots 2, 5, 6 and 7, which are passed as null or 0.
            SurfaceBox.Box(eVar2, null, j, j2, 0.0f, 0.0f, null, composableLambdaRememberComposableLambda, composerImplI, (i4 & 14) | 12582912 | (i14 & 896) | (i14 & 7168), 114);
        }
        // When the composer returns a scope, SurfaceRecompose is set on it. That lambda calls
        // Surface again with the resolved values, i2 | 1 and the original i3, so the next
        // recomposition takes the reuse path above.
        ScopeUpdateScope recomposeScopeZ = composerImplI.endRestartGroup();
        if (recomposeScopeZ != null) {
            final androidx.compose.ui.Modifier eVar5 = eVar2;
            final Function2 function213 = function25;
            final Function2 function214 = function26;
            final Function2 function215 = function27;
            final Function2 function216 = function28;
            final int i15 = i;
            final long j3 = j;
            final long j4 = j2;
            final LayoutMeasurer layoutMeasurer4 = layoutMeasurer2;

            final class SurfaceRecompose extends Lambda implements Function2 {
                SurfaceRecompose() {
                    super(2);
                }

                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Composer composer3 = (Composer) obj;
                    ((Number) obj2).intValue();
                    SurfaceKt.Surface(eVar5, function213, function214, function215, function216, i15, j3, j4, layoutMeasurer4, content, composer3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i2 | 1), i3);
                    return Unit.INSTANCE;
                }
            }

            recomposeScopeZ.updateScope(new SurfaceRecompose());
        }
    }

    /**
     * Each of the seven parameters has a 3-bit changed field in i2, in declaration order from i at
     * bits 1-3 to function24 at bits 19-21. SurfaceImpl has no default bits.
     */
    public static final void SurfaceImpl(int i, Function2 function2, Function3 function3, Function2 function22, Function2 function23, LayoutMeasurer layoutMeasurer, Function2 function24, Composer stateMachineApi, int i2) {
        Object objG0;
        Composer composerImplI = stateMachineApi.startRestartGroup(-975511942);
        int i3;
        if ((i2 & 14) == 0) {
            i3 = (composerImplI.changed(i) ? 4 : 2) | i2;
        } else {
            i3 = i2;
        }
        if ((i2 & 112) == 0) {
            i3 |= composerImplI.changedInstance(function2) ? 32 : 16;
        }
        if ((i2 & 896) == 0) {
            i3 |= composerImplI.changedInstance(function3) ? 256 : 128;
        }
        if ((i2 & 7168) == 0) {
            i3 |= composerImplI.changedInstance(function22) ? 2048 : 1024;
        }
        if ((57344 & i2) == 0) {
            i3 |= composerImplI.changedInstance(function23) ? 16384 : 8192;
        }
        if ((458752 & i2) == 0) {
            i3 |= composerImplI.changed(layoutMeasurer) ? 131072 : 65536;
        }
        if ((3670016 & i2) == 0) {
            i3 |= composerImplI.changedInstance(function24) ? 1048576 : 524288;
        }
        // The same skip test as in Surface: every masked field must read 2 (same), and the
        // composer must allow skipping.
        if ((i3 & 2995931) == 599186 && composerImplI.getSkipping()) {
            composerImplI.skipToGroupEnd();
        } else {
            boolean composeKeys = ComposerKt.isTraceInProgress();
            Object[] objArr = {function2, function22, layoutMeasurer, function23, new FabPosition(i), function24, function3};
            composerImplI.startReplaceableGroup(-568225417);
            boolean zI = false;
            // Every changed() call runs because |= does not short-circuit. Each input is recorded
            // in its slot on every pass, which keeps the slot sequence stable.
            for (int i4 = 0; i4 < 7; i4++) {
                zI |= composerImplI.changed(objArr[i4]);
            }
            objG0 = composerImplI.rememberedValue();
            // The remembered lambda is rebuilt only when an input changed or nothing was stored
            // yet; Composer.Companion.getEmpty() marks the first composition.
            if (zI || objG0 == Composer.Companion.getEmpty()) {
                SurfaceImplLambda surfaceImplLambda = new SurfaceImplLambda(i, i3, layoutMeasurer, function2, function22, function23, function24, function3);
                composerImplI.updateRememberedValue(surfaceImplLambda);
                objG0 = surfaceImplLambda;
            }
            composerImplI.endReplaceableGroup();
            // The remembered lambda is Scaffold's content; default mask 1 leaves its first
            // parameter to the default.
            ScaffoldHelper.Scaffold(null, (Function2) objG0, composerImplI, 0, 1);
            boolean composeKeys2 = ComposerKt.isTraceInProgress();
        }
        ScopeUpdateScope recomposeScopeZ = composerImplI.endRestartGroup();
        if (recomposeScopeZ != null) {
            // Recomposition re-runs SurfaceImpl through ContentWrapperLambda, with the same
            // arguments and the caller's original i2.
            recomposeScopeZ.updateScope(new ContentWrapperLambda(i, i2, layoutMeasurer, function2, function22, function23, function24, function3));
        }
    }
}
