/*
 * Draws a horizontal card as a Compose row: the modifier gets padding, a background in
 * containerColor with the CornerFull theme shape and a clip to that shape, and children sit at the
 * start edge, centered vertically. When content is given, it runs inside the row with
 * LocalContentColor set to contentColor and a LabelSmall text style. Omitted colors default to the
 * theme's Error color and the color ThemeColors.onColorFor derives from it. Change bits decide
 * whether the body can be skipped, and a restart lambda re-enters ErrorCard with the values this
 * pass used.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.PlatformTextStyle;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.unit.LayoutDirection;

public final class ErrorCardKt {
    /**
     * Passed with the empty modifier to build the extra row modifier that is appended when content
     * is present.
     */
    public static final float BorderWidth = 4;

    // changedFlags and defaultFlags carry the Compose compiler's per-parameter change and default bits.
    public static final void ErrorCard(androidx.compose.ui.Modifier modifier, long containerColor, long contentColor, Function3<? super ModifierProvider, ? super Composer, ? super Integer, Unit> content, Composer stateMachineApi, int changedFlags, int defaultFlags) {
        int dirty;
        androidx.compose.ui.Modifier emptyModifier = androidx.compose.ui.Modifier.Companion;
        // Opens the restart group; both the skip path and the full path fall through to
        // endRestartGroup further down, which pairs with this call.
        Composer modifierProvider = stateMachineApi.startRestartGroup(1298144073);
        // Each parameter has a three-bit slot in dirty: modifier at mask 14, containerColor 112,
        // contentColor 896, content 7168; the lowest bit of a slot means unchanged, the next means
        // changed, both mean static. Bits 0 to 3 of defaultFlags mark the same four parameters as
        // omitted.
        int modifierDefault = defaultFlags & 1;
        if (modifierDefault != 0) {
            // An omitted modifier is static, so its slot gets 6 without asking the composer.
            dirty = changedFlags | 6;
        } else if ((changedFlags & 14) == 0) {
            // The composer is asked only when the caller left the slot empty; 4 marks a changed
            // modifier, 2 an unchanged one.
            dirty = (modifierProvider.changed(modifier) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 112) == 0) {
            // An omitted color is marked unchanged (16) without a comparison; otherwise a changed
            // value gives 32.
            dirty |= (defaultFlags & 2) == 0 && modifierProvider.changed(containerColor) ? 32 : 16;
        }
        if ((changedFlags & 896) == 0) {
            dirty |= (defaultFlags & 4) == 0 && modifierProvider.changed(contentColor) ? 256 : 128;
        }
        int contentDefault = defaultFlags & 8;
        if (contentDefault != 0) {
            dirty |= 3072;
        } else if ((changedFlags & 7168) == 0) {
            // changedInstance compares the lambda by identity rather than by equality.
            dirty |= modifierProvider.changedInstance(content) ? 2048 : 1024;
        }
        // 1170 is 2+16+128+1024, every slot reporting unchanged, and 5851 keeps bit 0 plus the
        // lowest and highest bit of each slot. Dirty 1170 with a skipping composer jumps to
        // skipToGroupEnd; a changed modifier (4) leaves bit 1 clear and forces the body to run.
        if ((dirty & 5851) != 1170 || !modifierProvider.getSkipping()) {
            modifierProvider.startDefaults();
            // Defaults are computed on a fresh call or when the composer reports them invalid; a
            // restart passes bit 0 set, so stored values are kept and the defaults group is
            // skipped to its end.
            if ((changedFlags & 1) == 0 || modifierProvider.getDefaultsInvalid()) {
                if (modifierDefault != 0) {
                    modifier = emptyModifier;
                }
                if ((defaultFlags & 2) != 0) {
                    modifierProvider.startReplaceableGroup(-867931977);
                    // -113 clears the containerColor slot (112) because the value is now computed
                    // here instead of compared; -897 does the same for the contentColor slot
                    // (896).
                    dirty &= -113;
                    androidx.compose.ui.unit.Dp.Companion defaultsCompanion = androidx.compose.ui.unit.Dp.Companion;
                    float defaultSpacing = DefaultDimens.spacing;
                    // Resolved before contentColor so that onColorFor derives the default content
                    // color from the final container color, whether passed or defaulted.
                    containerColor = ThemeColors.colorFor(androidx.compose.material3.tokens.ColorSchemeKeyTokens.Error, modifierProvider);
                    modifierProvider.endReplaceableGroup();
                }
                if ((defaultFlags & 4) != 0) {
                    dirty &= -897;
                    contentColor = ThemeColors.onColorFor(containerColor, modifierProvider);
                }
                if (contentDefault != 0) {
                    content = null;
                }
            } else {
                modifierProvider.skipToGroupEnd();
                // Even when defaults are kept, the slots of defaulted colors are cleared as in the
                // branch above.
                if ((defaultFlags & 2) != 0) {
                    dirty &= -113;
                }
                if ((defaultFlags & 4) != 0) {
                    dirty &= -897;
                }
            }
            modifierProvider.endDefaults();
            androidx.compose.ui.unit.Dp.Companion unitCompanion = androidx.compose.ui.unit.Dp.Companion;
            // The same value is used for both padding arguments: spacing with content,
            // smallSpacing without.
            float dp = content != null ? DefaultDimens.spacing : DefaultDimens.smallSpacing;
            androidx.compose.material3.tokens.ShapeKeyTokens shapeToken = androidx.compose.material3.tokens.ShapeKeyTokens.CornerFull;
            Shape shape;
            // Both branches resolve the CornerFull shape, each under its own replaceable group
            // key, so switching content between null and non-null changes which group the composer
            // sees.
            if (content != null) {
                modifierProvider.startReplaceableGroup(1947275116);
                shape = androidx.compose.material3.ShapesKt.getValue(shapeToken, modifierProvider, 6);
                modifierProvider.endReplaceableGroup();
            } else {
                modifierProvider.startReplaceableGroup(1947275170);
                shape = androidx.compose.material3.ShapesKt.getValue(shapeToken, modifierProvider, 6);
                modifierProvider.endReplaceableGroup();
            }
            // The caller's modifier goes through modifierPadding with dp twice, then
            // modifierBackground with containerColor and shape, and the result is clipped to the
            // same shape.
            androidx.compose.ui.Modifier clipped = androidx.compose.ui.draw.ClipKt.clip(ComposeInterop.modifierBackground(ComposeInterop.modifierPadding(modifier, dp, dp), containerColor, shape), shape);
            // With content present, a modifier built from BorderWidth is appended after the clip;
            // otherwise the empty modifier is appended.
            androidx.compose.ui.Modifier rowModifier = clipped.then(content != null ? androidx.compose.foundation.layout.e.h(emptyModifier, BorderWidth, 0.0f, 2) : emptyModifier);
            androidx.compose.ui.Alignment.Vertical horizontal = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            androidx.compose.foundation.layout.Arrangement.Horizontal horizontal2 = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
            modifierProvider.startReplaceableGroup(693286680);
            MeasurePolicy measurePolicyRememberRowMeasurePolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(horizontal2, horizontal, modifierProvider, 0);
            modifierProvider.startReplaceableGroup(-1323940314);
            // Density, layout direction and view configuration are read from composition locals
            // here and written onto the row node below through ComposeInterop.set.
            androidx.compose.ui.unit.Density density = (androidx.compose.ui.unit.Density) modifierProvider.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = (LayoutDirection) modifierProvider.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalLayoutDirection());
            androidx.compose.ui.platform.ViewConfiguration viewConfiguration = (androidx.compose.ui.platform.ViewConfiguration) modifierProvider.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalViewConfiguration());
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            ComposableLambda composableLambdaWrapWithPrimaryContent = ComposeLambdas.wrapWithPrimaryContent(rowModifier);
            // A node is emitted only through an Applier; otherwise invalidApplier is called before
            // throw null is reached.
            if (modifierProvider.getApplier() instanceof Applier) {
                modifierProvider.startReusableNode();
                // During recomposition the existing node is reused; while inserting, a new one is
                // made from the ComposeUiNode constructor.
                if (!modifierProvider.getInserting()) {
                    modifierProvider.useNode();
                } else {
                    modifierProvider.createNode(nodeFactory);
                }
                // Reuse is disabled while the node's measure policy and locals are set, then
                // turned back on.
                modifierProvider.disableReusing();
                ComposeInterop.set(modifierProvider, measurePolicyRememberRowMeasurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                ComposeInterop.set(modifierProvider, density, androidx.compose.ui.node.ComposeUiNode.Companion.getSetDensity());
                ComposeInterop.set(modifierProvider, layoutDirection, androidx.compose.ui.node.ComposeUiNode.Companion.getSetLayoutDirection());
                ComposeInterop.set(modifierProvider, viewConfiguration, androidx.compose.ui.node.ComposeUiNode.Companion.getSetViewConfiguration());
                modifierProvider.enableReusing();
                ComposeHelpers.invokeContent(0, composableLambdaWrapWithPrimaryContent, new ComposerUpdater<>(modifierProvider), modifierProvider, 2058660585);
                modifierProvider.startReplaceableGroup(1947275771);
                // Without content the row is emitted with no children.
                if (content != null) {
                    final Function3 cardContent = content;
                    // The dirty bits are captured so ErrorCardContent receives the parameters'
                    // change state along with the content.
                    final int cardFlags = dirty;
                    final class ContentColorBlock extends Lambda implements Function2 {
                        public ContentColorBlock() {
                            super(2);
                        }

                        @Override
                        public final Object invoke(Object obj, Object obj2) {
                            Composer composer = (Composer) obj;
                            // Mask 11 keeps bits 0, 1 and 3; a value of exactly 2 means nothing
                            // changed, so a skipping composer jumps to the group end.
                            if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                                composer.skipToGroupEnd();
                            } else {
                                androidx.compose.ui.unit.Dp.Companion labelCompanion = androidx.compose.ui.unit.Dp.Companion;
                                androidx.compose.material3.Typography typography = (androidx.compose.material3.Typography) composer.consume(androidx.compose.material3.TypographyKt.getLocalTypography());
                                float labelSpacing = DefaultDimens.spacing;
                                TextStyle labelStyle = TypographyTokens.fromToken(typography, androidx.compose.material3.tokens.TypographyKeyTokens.LabelSmall);
                                Intrinsics.checkNotNullParameter(labelStyle, "style");
                                // The LabelSmall style is copied with a PlatformTextStyle built
                                // from false and provided around ErrorCardContent, which receives
                                // the captured content and flags.
                                androidx.compose.material3.TextKt.ProvideTextStyle(TextStyle.a(labelStyle, 0L, null, null, 0L, 0L, new PlatformTextStyle(false), 3932159),
                                        ComposableLambdaKt.composableLambda(composer, -1175098791, true, new ErrorCardContent(cardContent, cardFlags)), composer, 48);
                            }
                            return Unit.INSTANCE;
                        }
                    }
                    // LocalContentColor is set to contentColor for everything ContentColorBlock
                    // composes.
                    CompositionHelpersKt.provideValues(new CompositionLocalValue[]{ContentColors.LocalContentColor.provides(new Color2(contentColor))}, ComposableLambdaKt.composableLambda(modifierProvider, 5609066, true, new ContentColorBlock()), modifierProvider, 56);
                }
                ComposeGroups.endGroups(modifierProvider, false, false, true, false);
                modifierProvider.endReplaceableGroup();
            } else {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
        } else {
            modifierProvider.skipToGroupEnd();
        }
        // Copies of the values after defaulting, so a restart reuses the resolved modifier, colors
        // and content instead of recomputing them.
        final androidx.compose.ui.Modifier restartModifier = modifier;
        final long restartContainerColor = containerColor;
        final long restartContentColor = contentColor;
        final Function3 restartContent = content;
        ScopeUpdateScope scopeEndRestartGroup = modifierProvider.endRestartGroup();
        // A restart lambda is registered only when endRestartGroup returns a scope.
        if (scopeEndRestartGroup != null) {
            final class RestartBlock extends Lambda implements Function2 {
                public RestartBlock() {
                    super(2);
                }

                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Composer composer = (Composer) obj;
                    ((Number) obj2).intValue();
                    // updateChangedFlags gets changedFlags with bit 0 set, so the re-entered call
                    // keeps the captured values instead of recomputing defaults; changedFlags 0,
                    // for example, becomes 1 before that call.
                    ErrorCardKt.ErrorCard(restartModifier, restartContainerColor, restartContentColor, restartContent, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
                    return Unit.INSTANCE;
                }
            }
            scopeEndRestartGroup.updateScope(new RestartBlock());
        }
    }
}
