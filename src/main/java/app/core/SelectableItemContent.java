/*
 * Composable lambda that draws a selectable surface item. It builds a surface modifier from the
 * shape, an elevation-adjusted color, the border and the shadow, then adds a clickable ripple and
 * selected-state semantics. It then emits a layout node and invokes the caller's content inside
 * it. All inputs are captured as final fields at construction and read on each invocation, and the
 * start and end calls on the composer must stay paired.
 */
package app.core;

import androidx.compose.animation.core.AnimationState;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ComposablesKt;

public final class SelectableItemContent extends Lambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final ColorScheme2 shape;
    public final long color;
    public final float tonalElevation;
    public final BorderStroke border;
    public final float shadowElevation;
    public final boolean selected;
    public final InteractionSource interactionSource;
    public final boolean enabled;
    public final Function0<Unit> onClick;
    public final Function2<Composer, Integer, Unit> content;
    public final int changedFlags;

    public SelectableItemContent(androidx.compose.ui.Modifier modifier, ColorScheme2 shape, long color, float tonalElevation, int flags, BorderStroke border, float shadowElevation, boolean selected, InteractionSource interactionSource,
            boolean enabled, Function0 onClick, ComposableLambda content) {
        super(2);
        this.modifier = modifier;
        this.shape = shape;
        this.color = color;
        this.tonalElevation = tonalElevation;
        this.border = border;
        this.shadowElevation = shadowElevation;
        this.selected = selected;
        this.interactionSource = interactionSource;
        this.enabled = enabled;
        this.onClick = onClick;
        this.content = content;
        // Fixed at 48 rather than taken from the flags argument; content therefore receives (48 >>
        // 3) & 0xe, which is 6 & 14 = 6.
        this.changedFlags = 48;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // Skips the whole group when nothing changed. With flags 2 the mask 0xb gives 2 and the
        // composer may skip; flags 3 gives 3, so the item recomposes.
        if ((((Number) o1).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean keys = ComposerKt.isTraceInProgress();
            LocalKey localKey = LocalKeys.DEFAULT;
            androidx.compose.ui.Modifier modifier = this.modifier;
            Intrinsics.checkNotNullParameter(modifier, "<this>");
            SelectableDefaults.Holder inspectorInfo = SelectableDefaults.DEFAULT;
            // The surface color is adjusted for tonalElevation before the surface modifier applies
            // the shape, the border and shadowElevation.
            androidx.compose.ui.Modifier surfaceModifier = ToggleColors.surface(androidx.compose.ui.c.a(modifier, inspectorInfo, ComposedFactory.INSTANCE), shape,
                    ToggleColors.surfaceColorAtElevation(color, tonalElevation, composer), border, shadowElevation);
            AnimationState ripple = Ripples.rememberRipple(0.0F, composer, 0, 7);
            boolean enabled = this.enabled;
            Intrinsics.checkNotNullParameter(surfaceModifier, "$this$selectable");
            InteractionSource interactionSource = this.interactionSource;
            Intrinsics.checkNotNullParameter(interactionSource, "interactionSource");
            Function0<Unit> onClick = this.onClick;
            Intrinsics.checkNotNullParameter(onClick, "onClick");
            // Clickability uses the given interactionSource and the remembered ripple and honors
            // enabled. The selected state is exposed through semantics, and the result wraps the
            // surface modifier.
            androidx.compose.ui.Modifier selectableModifier = SelectableDefaults.inspectableWrapper(surfaceModifier, inspectorInfo,
                    SemanticsModifierKt.semantics(ComposeInterop.modifierClickable(androidx.compose.ui.Modifier.Companion, interactionSource, ripple, enabled, onClick), false,
                    new SelectedSemantics(selected)));
            composer.setIndex(733328855);
            MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(((Alignments.Defaults) null).topStart, true, composer);
            composer.setIndex(-1323940314);
            ScreenDensity density = (ScreenDensity) composer.resolve(UiLocals.density);
            LayoutDirection layoutDirection = (LayoutDirection) composer.resolve(UiLocals.layoutDirection);
            ViewConfiguration viewConfiguration = (ViewConfiguration) composer.resolve(UiLocals.viewConfiguration);
            UiNode.COMPANION.getClass();
            kotlin.jvm.functions.Function0 factory = UiNode.Ops.factory;
            ComposableLambda materialized = LayoutMaterializer.materializerOf(selectableModifier);
            // Nodes can be emitted only through a NodeEditor applier; any other applier triggers
            // invalidApplier.
            if (!(composer.getApplier() instanceof NodeEditor)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // While inserting, a new node is created from the factory; otherwise the existing node
            // at this position is reused.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // Measure policy, density, layout direction and view configuration are set between
            // disableReusing and enableReusing.
            composer.disableReusing();
            SetFactory.set(composer, measurePolicy, UiNode.Ops.setMeasurePolicy);
            SetFactory.set(composer, density, UiNode.Ops.setDensity);
            SetFactory.set(composer, layoutDirection, UiNode.Ops.setLayoutDirection);
            SetFactory.set(composer, viewConfiguration, UiNode.Ops.setViewConfiguration);
            composer.enableReusing();
            // Starts the content group with the materialized modifier before the caller's content
            // is invoked inside the node.
            ComposeHelpers.startContent(0, materialized, new ComposeNodeFactory<>(composer), composer, 2058660585);
            Integer contentFlags = changedFlags >> 3 & 0xe;
            content.invoke(composer, contentFlags);
            // These end calls close, in reverse order, the content group, the node and the
            // enclosing groups; removing or reordering any of them unbalances the composer.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }
}
