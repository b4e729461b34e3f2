/*
 * Draws a Painter as a Compose image box, optionally tinted and described for accessibility.
 * PainterImage takes defaulted arguments from traceContext bits, builds a tint filter and a
 * remembered semantics block, and sizes the box from the painter's intrinsic size or
 * DefaultModifier. It then registers a restart lambda, so recomposition calls it again with the
 * same inputs.
 */
package app.core;

import android.graphics.ColorFilter;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

public final class PainterImageKt {
    /**
     * Fallback size modifier at IconSizing.defaultSize, applied when the painter reports no usable
     * intrinsic size.
     */
    public static final androidx.compose.ui.Modifier DefaultModifier;

    static {
        DefaultModifier = ComposeInterop.modifierSize(androidx.compose.ui.Modifier.Companion, IconSizing.defaultSize);
    }

    public static final void PainterImage(final Painter painter, final String contentDescription, androidx.compose.ui.Modifier modifier, long color, Composer composer, final int changed, final int traceContext) {
        Intrinsics.checkNotNullParameter(painter, "painter");
        ComposerImpl composerImpl = composer.getItem(-2142239481);
        androidx.compose.ui.Modifier baseModifier = androidx.compose.ui.Modifier.Companion;
        androidx.compose.ui.Modifier modifier2 = modifier;
        // traceContext works as a defaults mask: bit 4 replaces modifier with Modifier.Companion,
        // and bit 8 replaces color with the current ContentColorLocal value. For example,
        // traceContext 12 defaults both.
        if ((traceContext & 4) != 0) {
            modifier2 = baseModifier;
        }

        long color3 = color;
        if ((traceContext & 8) != 0) {
            color3 = ((Color2) composerImpl.resolve(ContentColorLocal.LOCAL)).value;
        }

        final androidx.compose.ui.Modifier resolvedModifier = modifier2;
        final long resolvedColor = color3;
        boolean keys = ComposerKt.isTraceInProgress();
        ColorFilterHolder colorFilter;
        // An Unspecified color means no tint. Otherwise a color filter with blend mode 5 is built:
        // through BlendModeFilters on API 29 and later, and as a PorterDuffColorFilter of the ARGB
        // color below that.
        if (Color2.isSameValue(color3, Color2.Unspecified)) {
            colorFilter = null;
        } else {
            ColorFilter filter;
            if (Build.VERSION.SDK_INT >= 29) {
                filter = BlendModeFilters.Helper.create(color3, 5);
            } else {
                filter = new PorterDuffColorFilter(ViewBindings.toArgb(color3), BlendModeHelper.getBlendMode(5));
            }
            colorFilter = new ColorFilterHolder(filter);
        }

        composerImpl.setIndex(69356817);
        androidx.compose.ui.Modifier semantics;
        if (contentDescription != null) {
            composerImpl.setIndex(1157296644);
            boolean descriptionChanged = composerImpl.isEnabled(contentDescription);
            Object semanticsBlock = composerImpl.rememberedValue();
            // The semantics lambda is remembered and rebuilt only when contentDescription changed
            // or nothing was remembered yet, so recompositions with the same description reuse it.
            if (descriptionChanged || semanticsBlock == Composer.Companion.Empty) {
                final class DescriptionSemantics extends Lambda implements Function1 {
                    public DescriptionSemantics() {
                        super(1);
                    }

                    @Override
                    public final Object invoke(Object receiver) {
                        PreferenceWriter receiverScope = (PreferenceWriter) receiver;
                        Intrinsics.checkNotNullParameter(receiverScope, "$this$semantics");
                        SemanticsProps.setContentDescription(receiverScope, contentDescription);
                        SemanticsProps.setRole(receiverScope, 5);
                        return Unit.INSTANCE;
                    }
                }
                semanticsBlock = new DescriptionSemantics();
                composerImpl.updateRememberedValue(semanticsBlock);
            }

            composerImpl.end(false);
            // Semantics are attached only when a description is given; a null description leaves
            // the image without them.
            semantics = SemanticsModifierKt.semantics(baseModifier, false, (Function1) semanticsBlock);
        } else {
            semantics = baseModifier;
        }

        composerImpl.end(false);
        Intrinsics.checkNotNullParameter(resolvedModifier, "<this>");
        SelectableDefaults.Holder inspectorInfo = SelectableDefaults.DEFAULT;
        long intrinsicSize = painter.getIntrinsicSize();
        // Fall back to the default size when the painter has no usable intrinsic size
        if (!PackedSize.packedEquals(intrinsicSize, PackedSize.Unspecified)) {
            long size = painter.getIntrinsicSize();
            if (Float.isInfinite(PackedSize.getWidth(size)) && Float.isInfinite(PackedSize.getHeight(size))) {
                baseModifier = DefaultModifier;
            }
        } else {
            baseModifier = DefaultModifier;
        }

        // The caller's modifier comes first, then the size, then painting with fit scaling and the
        // tint filter, then semantics.
        BoxKt.Box(androidx.compose.ui.draw.b.a(resolvedModifier.g(baseModifier), painter, null, ContentScales.Companion.fit, 0.0F, colorFilter, 22).g(semantics), composerImpl, 0);
        RecomposeScopeImpl scope = composerImpl.endRestartGroup();
        if (scope != null) {
            final class RestartBlock extends Lambda implements Function2 {
                public RestartBlock() {
                    super(2);
                }

                @Override
                public final Object invoke(Object o1, Object o2) {
                    Composer restartComposer = (Composer) o1;
                    ((Number) o2).intValue();
                    // Restarts reuse the resolved modifier and color but pass the same
                    // traceContext, so any defaults it flags are resolved again; changed | 1 sets
                    // the lowest changed bit.
                    PainterImageKt.PainterImage(painter, contentDescription, resolvedModifier, resolvedColor, restartComposer, FareFormatter.updateChangedFlags(changed | 1), traceContext);
                    return Unit.INSTANCE;
                }
            }
            scope.block = new RestartBlock();
        }

    }
}
