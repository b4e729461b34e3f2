/*
 * Composable body for a clickable surface that holds content. It builds the surface modifier with
 * background, border and shape, and adds clickable handling with a ripple. It then emits a box
 * layout node with top-start alignment, configures that node from composition locals, and runs the
 * content inside it. When the flags and the composer allow it, the whole body is skipped.
 */
package app.core;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.ViewConfiguration;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.runtime.ComposablesKt;

public final class ComposableContentLambda4 extends Lambda implements Function2<Composer, Integer, Unit> {
    public final androidx.compose.ui.Modifier modifier;
    public final UiColorScheme colorScheme;
    public final long color;
    public final float borderWidth;
    public final BorderStroke border;
    public final float cornerRadius;
    public final InteractionSource interactionSource;
    public final boolean enabled;
    public final Function0<Unit> onClick;
    public final Function2<Composer, Integer, Unit> content;
    public final int flags;

    public ComposableContentLambda4(androidx.compose.ui.Modifier eVar, UiColorScheme uiColorScheme, long j, float f, int i, BorderStroke borderStroke, float f2, InteractionSource interactionSource, boolean z, Function0 function0, ComposableLambda composableLambda) {
        super(2);
        this.modifier = eVar;
        this.colorScheme = uiColorScheme;
        this.color = j;
        this.borderWidth = f;
        this.border = borderStroke;
        this.cornerRadius = f2;
        this.interactionSource = interactionSource;
        this.enabled = z;
        this.onClick = function0;
        this.content = composableLambda;
        // The flags are fixed at 6. Only the bits masked by 14 reach the content, and 6 & 14 keeps
        // 6.
        this.flags = 6;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        // The body is skipped through stop only when the masked flags equal 2 and isEmpty reports
        // true. For example, flags of 3 mask to 3, so the body runs.
        if ((num.intValue() & 11) != 2 || !composer.isEmpty()) {
            boolean obj = ComposerKt.isTraceInProgress();
            Object inspectorInfo = InspectorInfoDefaults.NO_INSPECTOR_INFO;
            androidx.compose.ui.Modifier modifier = this.modifier;
            Intrinsics.checkNotNullParameter(modifier, "<this>");
            androidx.compose.ui.Modifier eVarC = androidx.compose.ui.c.a(modifier, ComposedInspectorInfo.INSTANCE, ComposedModifierFactory.INSTANCE);
            // The surface color comes from the color and the border width. The clickable part uses
            // the given interaction source, enabled flag and click handler, with a ripple built
            // from default arguments.
            androidx.compose.ui.Modifier eVarB = ComposeInterop.modifierClickable(SurfaceHelper.surface(eVarC, this.colorScheme, SurfaceHelper.surfaceColor(this.color, this.borderWidth, composer), this.border, this.cornerRadius), this.interactionSource, BorderDefaults.rememberRipple(0.0f, composer, 0, 7), this.enabled, this.onClick);
            composer.setIndex(733328855);
            // Measure policy for the box, anchored at top start.
            MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(((Alignment2.Alignments) null).TopStart, true, composer);
            composer.setIndex(-1323940314);
            // Density, layout direction and view configuration are read from composition locals
            // here, so the node takes the values in effect at this point.
            DensityScope density = (DensityScope) composer.resolve(CompositionLocals.LocalDensity);
            LayoutDirection layoutDirection = (LayoutDirection) composer.resolve(CompositionLocals.LocalLayoutDirection);
            ViewConfiguration viewConfiguration = (ViewConfiguration) composer.resolve(CompositionLocals.LocalViewConfiguration);
            ComposeNode.Companion.getClass();
            kotlin.jvm.functions.Function0 constructor = ComposeNode.Lambdas.constructor;
            ComposableLambda materializer = AppHelpers.materializerOf(eVarB);
            // Nodes can only be emitted through a NodeEditor adapter. Any other adapter makes
            // invalidApplier throw.
            if (!(composer.getAdapter() instanceof NodeEditor)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.clear();
            // When isReady reports true, the node is created from the constructor lambda.
            // Otherwise reset is called instead.
            if (composer.isReady()) {
                composer.runAsync(constructor);
            } else {
                composer.reset();
            }
            composer.start();
            // The four setters apply the measure policy, density, direction and view configuration
            // to the node, in that order.
            FloatPacker.set(composer, measurePolicy, ComposeNode.Lambdas.setMeasurePolicyLambda);
            FloatPacker.set(composer, density, ComposeNode.Lambdas.setDensityLambda);
            FloatPacker.set(composer, layoutDirection, ComposeNode.Lambdas.setLayoutDirectionLambda);
            FloatPacker.set(composer, viewConfiguration, ComposeNode.Lambdas.setViewConfigurationLambda);
            composer.release();
            ComposeHelpers.insertNodeWithFlags(0, materializer, new ComposeApplier<>(composer), composer, 2058660585);
            // Content is composed inside the box with the masked flags.
            this.content.invoke(composer, Integer.valueOf(this.flags & 14));
            // These calls close the groups and the node opened above. Their number and order must
            // match the calls that opened them.
            composer.onStop();
            composer.onPause();
            composer.onStop();
            composer.onStop();
        } else {
            composer.stop();
        }
        return Unit.INSTANCE;
    }
}
