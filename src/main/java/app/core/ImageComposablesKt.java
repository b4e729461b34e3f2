/*
 * Composables that draw a Painter, or a bitmap wrapped as a BitmapPainter, in a layout node with
 * no children. Image fills in omitted arguments from the bitmask i2 and optionally adds
 * content-description semantics. It then chains clipping and painter drawing onto the modifier,
 * emits a node measured by EmptyLayoutPolicy, and registers a restart lambda so the runtime can
 * call it again with the same arguments. BitmapImage remembers one painter per AppPackage and
 * forwards to Image with fixed alignment, f and brush. Start and end group calls must pair up in
 * the order shown.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import android.graphics.Bitmap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ImageComposablesKt {
    /**
     * painter is required and str is the optional content description. i is passed on to restarts
     * through updateChangedFlags, and i2 marks which trailing arguments were omitted.
     */
    public static final void Image(final Painter painter, final String str, androidx.compose.ui.Modifier eVar, Alignment alignment, ContentScale contentScale, float f, Brush brush, Composer stateMachineApi, final int i, final int i2) {
        Intrinsics.checkNotNullParameter(painter, "painter");
        Composer composer = stateMachineApi.startRestartGroup(1142754848);
        androidx.compose.ui.Modifier semanticsModifier = androidx.compose.ui.Modifier.Companion;
        androidx.compose.ui.Modifier modifier;
        // Bits of i2 choose defaults: 4 swaps in the empty Modifier, 8 sets Center alignment, 16
        // sets Fit scaling, 32 sets f to 1.0f and 64 clears the brush. For example, i2 = 24 keeps
        // the caller's modifier but uses Center and Fit.
        if ((i2 & 4) != 0) {
            modifier = semanticsModifier;
        } else {
            modifier = eVar;
        }
        Alignment computedAlignment;
        if ((i2 & 8) != 0) {
            computedAlignment = Alignment.Companion.Center;
        } else {
            computedAlignment = alignment;
        }
        ContentScale contentScale2;
        if ((i2 & 16) != 0) {
            contentScale2 = ContentScale.Companion.Fit;
        } else {
            contentScale2 = contentScale;
        }
        if ((i2 & 32) != 0) {
            f = 1.0f;
        }
        Brush brush2;
        if ((i2 & 64) != 0) {
            brush2 = null;
        } else {
            brush2 = brush;
        }
        boolean composeKeys = ComposerKt.isTraceInProgress();
        composer.startReplaceableGroup(-816794123);
        // Semantics are added only when a content description is given; with null,
        // semanticsModifier stays the empty Modifier.
        if (str != null) {
            composer.startReplaceableGroup(1157296644);
            boolean changed = composer.changed(str);
            Object rememberedValue = composer.rememberedValue();
            // The semantics lambda is remembered per description. A new one is made only on first
            // composition or when str changes, so the modifier chain stays equal across
            // recompositions.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                final class ContentDescriptionSemantics extends Lambda implements Function1 {
                    public ContentDescriptionSemantics() {
                        super(1);
                    }

                    @Override
                    public final Object invoke(Object obj) {
                        PreferenceWriter preferenceWriter = (PreferenceWriter) obj;
                        Intrinsics.checkNotNullParameter(preferenceWriter, "$this$semantics");
                        SemanticsProperties.setContentDescription(preferenceWriter, str);
                        SemanticsProperties.setRole(preferenceWriter, 5);
                        return Unit.INSTANCE;
                    }
                }
                rememberedValue = new ContentDescriptionSemantics();
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceableGroup();
            semanticsModifier = SemanticsModifierKt.semantics(semanticsModifier, false, (Function1) rememberedValue);
        }
        composer.endReplaceableGroup();
        // Order matters: the caller's modifier comes first, then the semantics, then the clip.
        // Painter drawing with the resolved alignment, scale, f and brush is applied on top of
        // that.
        androidx.compose.ui.Modifier paintModifier = androidx.compose.ui.draw.b.a(androidx.compose.ui.draw.ClipKt.clip(modifier.then(semanticsModifier)), painter, computedAlignment, contentScale2, f, brush2, 2);
        EmptyLayoutPolicy emptyLayoutPolicy = EmptyLayoutPolicy.INSTANCE;
        composer.startReplaceableGroup(-1323940314);
        int compoundKeyHash = composer.getCompoundKeyHash();
        CompositionLocalMap tracker = composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
        kotlin.jvm.functions.Function0 rootNodeProvider = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
        ComposableLambda content = ComposeLambdas.wrapWithSecondaryContent(paintModifier);
        // Nodes can only be emitted through an Applier; any other applier ends in invalidApplier.
        if (!(composer.getApplier() instanceof Applier)) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startNode();
        // On first composition the node is created from the ComposeUiNode constructor; on
        // recomposition the existing node is reused.
        if (composer.getInserting()) {
            composer.createNode(rootNodeProvider);
        } else {
            composer.useNode();
        }
        // The measure policy and composition locals are pushed onto the node on every pass,
        // whether the node is new or reused.
        ComposeInterop.set(composer, emptyLayoutPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
        ComposeInterop.set(composer, tracker, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        final kotlin.jvm.functions.Function2 resetLambda = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key hash is written only for a new node or when the remembered value differs from
        // the current hash, which skips the write when nothing changed.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compoundKeyHash))) {
            TextInputHelper.bindFragment(compoundKeyHash, composer, compoundKeyHash, resetLambda);
        }
        ComposeHelpers.invokeContent(0, content, new ComposerUpdater<>(composer), composer, 2058660585);
        composer.endReplaceableGroup();
        composer.endNode();
        // Closes the group opened before the compound key hash was read; the node and groups close
        // in reverse order of opening.
        composer.endReplaceableGroup();
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        // A null scope means the runtime has nothing to restart, so no lambda is registered.
        if (recomposeScope != null) {
            final androidx.compose.ui.Modifier restartModifier = modifier;
            final Alignment restartAlignment = computedAlignment;
            final ContentScale restartContentScale = contentScale2;
            final float restartAlpha = f;
            final Brush restartColorFilter = brush2;
            final class RestartBlock extends Lambda implements Function2 {
                public RestartBlock() {
                    super(2);
                }

                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Composer stateMachineApi2 = (Composer) obj;
                    ((Number) obj2).intValue();
                    // Calls Image again with the values resolved on this pass. i2 is passed
                    // unchanged, so defaulted arguments resolve to the same defaults again.
                    ImageComposablesKt.Image(painter, str, restartModifier, restartAlignment, restartContentScale, restartAlpha, restartColorFilter, stateMachineApi2, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
                    return Unit.INSTANCE;
                }
            }
            recomposeScope.updateScope(new RestartBlock());
        }
    }

    public static final void BitmapImage(final AppPackage appPackage, final androidx.compose.ui.Modifier eVar, final ContentScale contentScale, Composer stateMachineApi, final int i) {
        stateMachineApi.startReplaceableGroup(-1396260732);
        BiasAlignment center = Alignment.Companion.Center;
        boolean composeKeys = ComposerKt.isTraceInProgress();
        stateMachineApi.startReplaceableGroup(1157296644);
        boolean changed = stateMachineApi.changed(appPackage);
        Object rememberedValue = stateMachineApi.rememberedValue();
        // The painter is rebuilt only when appPackage changes or nothing is remembered yet, with a
        // zero offset and the bitmap's full width and height as its size.
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            long offset = IntOffsets.ZERO;
            Bitmap bitmap = appPackage.bitmap;
            long size = ThumbnailUtils.Size(bitmap.getWidth(), bitmap.getHeight());
            BitmapPainter bitmapPainter = new BitmapPainter(appPackage, offset, size);
            bitmapPainter.filterQuality = 0;
            stateMachineApi.updateRememberedValue(bitmapPainter);
            rememberedValue = bitmapPainter;
        }
        stateMachineApi.endReplaceableGroup();
        // Forwards with no description, Center alignment, f of 1.0f and no brush. An i2 of 0 makes
        // Image use none of its defaults, and the flags keep the caller's bits under the masks
        // shown, with 8 added.
        Image((BitmapPainter) rememberedValue, null, eVar, center, contentScale, 1.0f, null, stateMachineApi,
                i & 0x70 | 8 | i & 0x380 | i & 0x1c00 | 0xe000 & i | 0x70000 & i | 0x380000 & i, 0);
        stateMachineApi.endReplaceableGroup();
    }
}
