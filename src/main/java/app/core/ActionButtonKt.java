/*
 * Draws a themed Compose button. ActionButton first decides from the caller's change flags whether
 * the whole body can be skipped. If not, it picks foreground and content colors from ThemeValues
 * according to enabled and remembers an interaction source. It then hands these, the click handler
 * and the inner ActionButtonContent lambda to ButtonLayoutContent under provided composition
 * locals. ActionButtonContent emits a padded, centered box node and wraps the caller's content in
 * ButtonContent under a text style that also depends on enabled. After the restart group closes, a
 * scope lambda is registered so that recomposition calls ActionButton again with the same
 * arguments.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposablesKt;

public final class ActionButtonKt {
    /**
     * changedFlags has a three-bit slot per parameter: enabled 0xE, onClick 0x70, modifier 0x380,
     * clickable 0x1C00 and content 0xE000. defaultFlags has one bit per parameter in the same
     * order, set when the caller left that parameter out.
     */
    public static final void ActionButton(final boolean enabled, final Function0<Unit> onClick, androidx.compose.ui.Modifier modifier, boolean clickable, final kotlin.jvm.functions.Function2<? super Composer, ? super Integer, Unit> content, final Composer composer, final int changedFlags, final int defaultFlags) {
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(content, "content");
        // The restart group opened here is closed by endRestartGroup further down on both the
        // skipping and the composing path, so the two calls stay paired.
        final Composer composerImpl = composer.startRestartGroup(-893884261);
        int flags = changedFlags;
        // A defaulted parameter gets its slot filled (0x6 here). If the caller's slot is zero, the
        // composer compares the value with the previous one and writes 4 when it changed and 2
        // when it did not. Otherwise the caller's slot is kept as given.
        if ((defaultFlags & 0x1) != 0x0) {
            flags |= 0x6;
        }
        else if ((changedFlags & 0xE) == 0x0) {
            flags |= composerImpl.changed(enabled) ? 4 : 2;
        }
        int flagsWithClick = flags;
        if ((defaultFlags & 0x2) != 0x0) {
            flagsWithClick |= 0x30;
        }
        else if ((changedFlags & 0x70) == 0x0) {
            // onClick and content go through changedInstance, while enabled, modifier and
            // clickable use changed.
            flagsWithClick |= (composerImpl.changedInstance(onClick) ? 32 : 16);
        }
        int dirty = flagsWithClick;
        if ((defaultFlags & 0x4) != 0x0) {
            dirty |= 0x180;
        }
        else if ((changedFlags & 0x380) == 0x0) {
            final boolean modifierChanged = composerImpl.changed(modifier);
            dirty |= (modifierChanged ? 256 : 128);
        }
        if ((defaultFlags & 0x8) != 0x0) {
            dirty |= 0xC00;
        }
        else if ((changedFlags & 0x1C00) == 0x0) {
            dirty |= (composerImpl.changed(clickable) ? 2048 : 1024);
        }
        if ((defaultFlags & 0x10) != 0x0) {
            dirty |= 0x6000;
        }
        else if ((changedFlags & 0xE000) == 0x0) {
            dirty |= (composerImpl.changedInstance(content) ? 16384 : 8192);
        }
        // Skipping needs every slot to read as unchanged. For example, 2 + 16 + 128 + 1024 + 8192
        // = 0x2492. A defaulted slot such as 0x6 also reduces to 0x2 under 0xB6DB, and bit 0,
        // which the mask keeps, blocks the match.
        if ((0xB6DB & dirty) == 0x2492 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        }
        else {
            // Defaults are substituted only when the body actually runs, so a skipped call never
            // touches modifier or clickable.
            if ((defaultFlags & 0x4) != 0x0) {
                modifier = androidx.compose.ui.Modifier.Companion;
            }
            if ((defaultFlags & 0x8) != 0x0) {
                clickable = true;
            }
            boolean keys = ComposerKt.isTraceInProgress();
            long fg;
            // Each branch uses its own replaceable group key, so switching enabled does not reuse
            // the other branch's slots.
            if (enabled) {
                composerImpl.startReplaceableGroup(1415245686);
                final ThemeValues instance = ThemeValues.INSTANCE;
                instance.getClass();
                fg = ColorUtils.resolve(ThemeValues.typography(composerImpl).c.a, composerImpl);
                composerImpl.endReplaceableGroup();
            }
            else {
                composerImpl.startReplaceableGroup(1415245766);
                final ThemeValues instance2 = ThemeValues.INSTANCE;
                instance2.getClass();
                fg = ThemeValues.colorScheme(composerImpl).n;
                composerImpl.endReplaceableGroup();
            }
            long contentColor;
            if (enabled) {
                composerImpl.startReplaceableGroup(1415245856);
                final ThemeValues instance3 = ThemeValues.INSTANCE;
                instance3.getClass();
                contentColor = ColorUtils.resolve(ThemeValues.typography(composerImpl).c.b, composerImpl);
                composerImpl.endReplaceableGroup();
            }
            else {
                composerImpl.startReplaceableGroup(1415245934);
                final ThemeValues instance4 = ThemeValues.INSTANCE;
                instance4.getClass();
                contentColor = ThemeValues.colorScheme(composerImpl).q;
                composerImpl.endReplaceableGroup();
            }
            final androidx.compose.ui.Modifier sizedModifier = androidx.compose.foundation.layout.f.f(modifier, 64, 0.0f, 2);
            final Shape shape = ShapeDefaults.uniformCorners(4);
            // Java lambdas can capture only effectively final locals, and dirty is reassigned
            // above, so its final value is copied here for ActionButtonContent and the mask below.
            final int capturedDirty = dirty;
            final class ActionButtonContent extends Lambda implements Function2 {
                public ActionButtonContent() {
                    super(2);
                }
                @Override
                public final Object invoke(final Object o, final Object o2) {
                    final Composer stateMachineApi = (Composer)o;
                    // The lambda's own change int is tested separately: when its masked bits equal
                    // 2 and the composer is skipping, the box is not rebuilt.
                    if ((((Number)o2).intValue() & 0xB) == 0x2 && stateMachineApi.getSkipping()) {
                        stateMachineApi.skipToGroupEnd();
                    }
                    else {
                        boolean keys = ComposerKt.isTraceInProgress();
                        // The inner box gets padding of 16 and 12 and centers its child.
                        final androidx.compose.ui.Modifier paddedModifier = ComposeInterop.modifierPadding(androidx.compose.ui.Modifier.Companion, 16, 12);
                        final androidx.compose.ui.Alignment center = androidx.compose.ui.Alignment.Companion.getCenter();
                        stateMachineApi.startReplaceableGroup(733328855);
                        final MeasurePolicy boxMeasurePolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(center, false, stateMachineApi, 0);
                        stateMachineApi.startReplaceableGroup(-1323940314);
                        final int compositeKeyHash = stateMachineApi.getCompoundKeyHash();
                        final CompositionLocalMap tracker = stateMachineApi.getCurrentCompositionLocalMap();
                        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                        final kotlin.jvm.functions.Function0 rootNodeProvider = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                        final ComposableLambda nodeContent = ComposeLambdas.wrapWithSecondaryContent(paddedModifier);
                        // Emitting a node needs an Applier; otherwise invalidApplier is called and
                        // the null throw ends the lambda.
                        if (!(stateMachineApi.getApplier() instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        stateMachineApi.startReusableNode();
                        // On first insertion a new node is created from the constructor; on later
                        // passes the existing node is reused. Either way, the measure policy and
                        // composition locals are reapplied just after.
                        if (stateMachineApi.getInserting()) {
                            stateMachineApi.createNode(rootNodeProvider);
                        }
                        else {
                            stateMachineApi.useNode();
                        }
                        ComposeInterop.set(stateMachineApi, boxMeasurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                        ComposeInterop.set(stateMachineApi, tracker, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        final kotlin.jvm.functions.Function2 setViewConfigurationLambda = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The composite key hash is written only when the node is new or the
                        // remembered hash differs.
                        if (stateMachineApi.getInserting() || !Intrinsics.areEqual(stateMachineApi.rememberedValue(), compositeKeyHash)) {
                            TextInputHelper.bindFragment(compositeKeyHash, stateMachineApi, compositeKeyHash, setViewConfigurationLambda);
                        }
                        ComposeHelpers.invokeContent(0, nodeContent, new ComposerUpdater<>(stateMachineApi), stateMachineApi, 2058660585);
                        TextStyle textStyle;
                        // Enabled buttons get textStyles().d and disabled ones textStyles().e,
                        // again in separately keyed groups.
                        if (enabled) {
                            stateMachineApi.startReplaceableGroup(63596089);
                            final ThemeValues instance = ThemeValues.INSTANCE;
                            instance.getClass();
                            textStyle = ThemeValues.textStyles(stateMachineApi).d;
                            stateMachineApi.endReplaceableGroup();
                        }
                        else {
                            stateMachineApi.startReplaceableGroup(63596155);
                            final ThemeValues instance2 = ThemeValues.INSTANCE;
                            instance2.getClass();
                            textStyle = ThemeValues.textStyles(stateMachineApi).e;
                            stateMachineApi.endReplaceableGroup();
                        }
                        // ButtonContent receives capturedDirty so that it can read the content
                        // parameter's change slot.
                        TextComposables2.ProvideStyle(textStyle, ComposableLambdaKt.rememberComposableLambda(-1062980420, true, new ButtonContent(capturedDirty, content), stateMachineApi, 54), stateMachineApi, 48);
                        // These end calls close, innermost first, what was opened above; they must
                        // stay balanced with the start calls or the slot table goes out of step.
                        stateMachineApi.endReplaceableGroup();
                        stateMachineApi.endNode();
                        stateMachineApi.endReplaceableGroup();
                        stateMachineApi.endReplaceableGroup();
                    }
                    return Unit.INSTANCE;
                }
            }
            // rememberComposableLambda with a fixed key keeps the same lambda instance across
            // recompositions.
            final ComposableLambda buttonContent = ComposableLambdaKt.rememberComposableLambda(-1223110843, true, new ActionButtonContent(), composerImpl, 54);
            // Only the enabled, onClick and clickable slots are passed on to ButtonLayoutContent.
            final int mask = capturedDirty & 0xE | (capturedDirty & 0x70) | (capturedDirty & 0x1C00);
            final CompositionLocal2 elevationLocal = ComposeLocals.LOCAL_DENSITY;
            composerImpl.startReplaceableGroup(540296512);
            final float elevation = 0;
            composerImpl.startReplaceableGroup(-492369756);
            // The interaction source is created only when the slot is still empty, so presses are
            // tracked by the same instance across recompositions.
            Object remembered = composerImpl.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = androidx.compose.foundation.interaction.InteractionSourceKt.MutableInteractionSource();
                composerImpl.updateRememberedValue(remembered);
            }
            composerImpl.endReplaceableGroup();
            final androidx.compose.foundation.interaction.MutableInteractionSource interactionSource = (androidx.compose.foundation.interaction.MutableInteractionSource) remembered;
            final CompositionLocalValue[] values = new CompositionLocalValue[2];
            final ProvidableLocal densityLocal = ComposeLocals.LOCAL_DENSITY;
            // The value read from LOCAL_DENSITY is treated as a Dp2 and raised by elevation, which
            // is 0 here, so a local value of 2 gives 2.
            final float absoluteElevation = ((Dp2) composerImpl.consume(densityLocal)).value + elevation;
            // Children read contentColor through LOCAL_CONTENT_COLOR and the raised Dp2 through
            // the same local that was just read.
            values[0] = ContentColorLocals.LOCAL_CONTENT_COLOR.provides(new Color2(contentColor));
            values[1] = densityLocal.provides(new Dp2(absoluteElevation));
            CompositionHelpersKt.provideValues(values, ComposableLambdaKt.rememberComposableLambda(-1164547968, true, new ButtonLayoutContent(sizedModifier, shape, fg, absoluteElevation, mask, null, elevation, enabled, interactionSource, clickable, onClick, buttonContent), composerImpl, 54), composerImpl, 56);
            composerImpl.endReplaceableGroup();
        }
        // endRestartGroup may return null, in which case no restart lambda is registered.
        final ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // These copies hold modifier and clickable after any default substitution, since the
            // lambda needs final locals.
            final androidx.compose.ui.Modifier finalModifier = modifier;
            final boolean finalClickable = clickable;
            final class ActionButtonScope extends Lambda implements Function2 {
                public ActionButtonScope() {
                    super(2);
                }
                @Override
                public final Object invoke(final Object o, final Object o2) {
                    final Composer stateMachineApi = (Composer)o;
                    ((Number)o2).intValue();
                    // Bit 0 is set on the caller's flags before updateChangedFlags, and the skip
                    // mask above includes that bit.
                    ActionButtonKt.ActionButton(enabled, onClick, finalModifier, finalClickable, content, stateMachineApi, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1), defaultFlags);
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new ActionButtonScope());
        }
    }
}
