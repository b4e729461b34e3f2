/*
 * Draws a clickable list row in Compose: a rounded, colored, padded Row that holds an avatar, a
 * headline, an optional subtitle and trailing content, and provides the list-item content color to
 * its children. The method follows the Compose calling convention. It folds the changed and
 * defaults arguments into a dirty bitmask and skips the body when nothing changed. Otherwise it
 * fills in defaults for modifier, enabled and trailing content, then hands the inner layout to
 * HeadlineWithAvatarContent. Finally it stores a restart lambda that calls the method again with
 * the same arguments.
 */
package app.core;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ComposablesKt;

public final class HeadlineComponents {

    @Composable
    public static final void HeadlineWithAvatar(final String headline, final String subtitle,
            final Function3<? super AvatarScope, ? super Composer, ? super Integer, Unit> avatarContent,
            final Function0<Unit> onClick, androidx.compose.ui.Modifier modifier, boolean enabled,
            Function2<? super Composer, ? super Integer, Unit> trailingContent, Composer composer, final int changed,
            final int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(headline, "headline");
        Intrinsics.checkNotNullParameter(avatarContent, "avatarContent");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        // The restart group opened here is closed by endRestartGroup below, on both the skip path
        // and the draw path.
        ComposerImpl composerImpl = composer.startRestartGroup(579205958);
        // Each parameter owns a three-bit slot in dirty. Within a slot, 2 means unchanged, 4 means
        // changed and 6 means the default is used. Headline's slot has mask 0xe, and each later
        // parameter shifts three bits left, so subtitle's 2 or 4 become 16 or 32.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changed(headline) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.changed(subtitle) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composerImpl.changedInstance(avatarContent) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= composerImpl.changedInstance(onClick) ? 2048 : 1024;
        }
        // The three default flags are kept so the body can substitute the default values after the
        // skip check.
        int defaultModifier = defaults & 0x10;
        androidx.compose.ui.Modifier currentModifier = modifier;
        if (defaultModifier != 0) {
            dirty |= 0x6000;
        } else if ((0xe000 & changed) == 0) {
            dirty |= composerImpl.changed(modifier) ? 16384 : 8192;
        }
        int defaultEnabled = defaults & 0x20;
        if (defaultEnabled != 0) {
            dirty |= 0x30000;
        } else if ((0x70000 & changed) == 0) {
            dirty |= composerImpl.changed(enabled) ? 131072 : 65536;
        }
        int defaultTrailing = defaults & 0x40;
        Function2 currentTrailing = trailingContent;
        if (defaultTrailing != 0) {
            dirty |= 0x180000;
        } else if ((0x380000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(trailingContent) ? 1048576 : 524288;
        }
        // 599186 is 2+16+128+1024+8192+65536+524288, the sum of every parameter's unchanged value.
        // The body is skipped only when all seven slots read unchanged under the mask and the
        // composer allows skipping.
        if ((0x2db6db & dirty) == 599186 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Defaults are applied only on the drawing path. The restart lambda passes the
            // original defaults flags on, so the next call substitutes them again.
            if (defaultModifier != 0) {
                currentModifier = androidx.compose.ui.Modifier.Companion;
            }
            if (defaultEnabled != 0) {
                enabled = true;
            }
            if (defaultTrailing != 0) {
                currentTrailing = DefaultLambdas.emptyContent;
            }
            boolean keys = ComposerKt.isTraceInProgress();
            // The clip with rounded corners of radius 5 comes before the background, so the fill
            // is cut to the rounded shape.
            androidx.compose.ui.Modifier clipped = LazyUtils.clip(currentModifier, CornerShapes.roundedCorner(5));
            // The background color comes from the payment list-item palette, resolved against the
            // current composer.
            androidx.compose.ui.Modifier clickable = ComposeInterop.modifierClickable(ComposeInterop.modifierBackground(clipped, ColorResolver.resolve(PaymentColors.colors(composerImpl).listItem.background, composerImpl), Shapes2.RectangleShape), enabled, onClick);
            float spacing = 12;
            // The third padding argument is 20; the other three reuse the spacing of 12.
            androidx.compose.ui.Modifier padded = ComposeInterop.modifierPadding(clickable, spacing, spacing, 20, spacing);
            // The same spacing of 12 separates the row's children: the avatar container, the text
            // column and the trailing content.
            Arrangements.Spacing horizontalArrangement = Arrangements.spacedBy(spacing);
            AlignmentTypes.Vertical verticalAlignment = Alignments.Defaults.centerVertically;
            // From here to writeFlags the code expands a Row. It remembers a measure policy, opens
            // its groups, then creates or reuses the layout node and sets its properties.
            composerImpl.startReplaceableGroup(693286680);
            MeasurePolicy measurePolicy = RowMeasurePolicies.rememberRowMeasurePolicy(horizontalArrangement, verticalAlignment, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int keyHash = composerImpl.compoundKeyHash;
            Tracker localMap = composerImpl.currentCompositionLocalScope();
            kotlin.jvm.functions.Function0 rootNode = NodeCallbacks.Lambdas.rootNodeProvider;
            NodeMaterializer materializer = LayoutMaterializer.materializerOf(padded);
            // A composer whose applier isn't a NodeEditor can't host layout nodes; invalidApplier
            // reports this, and throw null stops execution if it returns.
            if (!(composerImpl.applier instanceof NodeEditor)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            // On first composition a new node is created from rootNode; on recomposition the
            // existing node is reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(rootNode);
            } else {
                composerImpl.useNode();
            }
            FloatPacker.set(composerImpl, measurePolicy, NodeCallbacks.Lambdas.setDensityLambda);
            FloatPacker.set(composerImpl, localMap, NodeCallbacks.Lambdas.setOwnerCallbacksLambda);
            NodeCallbacks.Lambdas.KeyHashSetter keyHashSetter = NodeCallbacks.Lambdas.setViewConfigurationLambda;
            // The key hash is written only while inserting or when the stored slot differs, so an
            // unchanged node is not updated on every recomposition.
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.nextSlot(), keyHash)) {
                NodeKeyUpdater.updateKeyHash(keyHash, composerImpl, keyHash, keyHashSetter);
            }
            ComposeHelpers.applyMaterializer(0, materializer, new ContainerSide<>(composerImpl), composerImpl, 2058660585);
            // Children that read this composition local get the list-item content color.
            CompositionLocalValue[] compositionLocalValues = new CompositionLocalValue[1];
            ProvidableLocal contentColor = ContentColors.localContentColor;
            long color = ColorResolver.resolve(PaymentColors.colors(composerImpl).listItem.content, composerImpl);
            compositionLocalValues[0] = contentColor.provides(new ColorBox(color));
            HeadlineWithAvatarContent content;
            // dirty is passed to the content lambda, which cuts each child's changed flags out of
            // its slots.
            CompositionHelpersKt.provideValues(compositionLocalValues, ComposableLambdas.composableLambda(composerImpl, 1629349226,
                    content = new HeadlineWithAvatarContent(avatarContent, dirty, currentModifier, currentTrailing, headline, subtitle)),
                    composerImpl, 56);
            HmacKeyManager.writeFlags(composerImpl, false, true, false, false);
        }
        // A non-null scope receives a lambda that reruns this function when recomposition is
        // requested; a null scope gets none.
        RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            final androidx.compose.ui.Modifier modifier4 = currentModifier;
            final boolean enabled2 = enabled;
            final Function2 content2 = currentTrailing;
            final class RestartLambda extends Lambda implements Function2 {
                public RestartLambda() {
                    super(2);
                }

                @Override
                public final Object invoke(Object o, Object o2) {
                    Composer composer2 = (Composer) o;
                    ((Number) o2).intValue();
                    // changed | 1 sets the force bit, so the rerun doesn't skip itself.
                    HeadlineComponents.HeadlineWithAvatar(headline, subtitle, avatarContent, onClick, modifier4, enabled2,
                            content2, composer2, FareFormatter.updateChangedFlags(changed | 1), defaults);
                    return Unit.INSTANCE;
                }
            }
            restartScope.block = new RestartLambda();
        }
    }
}
