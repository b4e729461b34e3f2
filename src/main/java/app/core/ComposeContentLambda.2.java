/*
 * Composable content lambda that emits one layout node measured by a row policy with start
 * arrangement and top alignment. It applies the current density, layout direction and view
 * settings to that node, then runs the wrapped content in the row scope. On each run it either
 * skips completely or opens groups and a node and closes them again at the end.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.unit.LayoutDirection;

public final class ComposeContentLambda extends Lambda implements Function2 {
    public final Function3<ModifierProvider, Composer, Integer, Unit> content;
    public final int changed;

    public ComposeContentLambda(Function3<? super ModifierProvider, ? super Composer, ? super Integer, Unit> content, int changed) {
        super(2);
        this.content = (Function3<ModifierProvider, Composer, Integer, Unit>) content;
        this.changed = changed;
    }

    // Lays the content out in a row
    @Override
    public final Object invoke(Object obj, Object obj2) {
        final Composer composer = (Composer) obj;
        // Skips re-emitting when the changed flags masked with 11 equal 2 and the composer allows
        // skipping.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            CompositionTracing.Marker marker = CompositionTracing.MARKER;
            Arrangements.Horizontal arrangement = Arrangements.START;
            AlignmentSpec.Vertical alignment = ((Alignments.Companion) null).top;
            // With changed = 0 this gives 0x1b0 (432). That in turn gives layoutChanged = 6 below,
            // passes 0 to invokeWithGroup, and passes contentChanged = 6 to the content.
            int rowChanged = changed >> 6 & 0x1c00 | 0x1b0;
            composer.startReplaceableGroup(693286680);
            androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
            LayoutMeasurePolicy measurePolicy = RowLayouts.rowMeasurePolicy(arrangement, alignment, composer);
            composer.startReplaceableGroup(-1323940314);
            ScreenDensity density = (ScreenDensity) composer.consume(LocalValues.DENSITY);
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(LocalValues.LAYOUT_DIRECTION);
            ViewSettings viewSettings = (ViewSettings) composer.consume(LocalValues.VIEW_SETTINGS);
            kotlin.jvm.functions.Function0 factory = UiNode.Setters.CONSTRUCTOR;
            ComposableBlock materialized = LayoutMaterializer.materializerOf(modifier);
            int layoutChanged = (rowChanged << 3 & 0x70) << 9 & 0x1c00 | 6;
            // Creating the node requires a NodeApplier; any other applier ends in
            // ComposeErrors.invalidApplier.
            if (!(composer.getApplier() instanceof NodeApplier)) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // While inserting, a new node is built through the factory; during recomposition the
            // existing node is reused instead.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // Reusing stays disabled while the four node properties are pushed through their
            // setters, and is re-enabled right after.
            composer.disableReusing();
            FloatPacker.updateNode(composer, measurePolicy, UiNode.Setters.SET_MEASURE_POLICY);
            FloatPacker.updateNode(composer, density, UiNode.Setters.SET_DENSITY);
            FloatPacker.updateNode(composer, layoutDirection, UiNode.Setters.SET_LAYOUT_DIRECTION);
            FloatPacker.updateNode(composer, viewSettings, UiNode.Setters.SET_VIEW_SETTINGS);
            composer.enableReusing();
            Materializers.invokeWithGroup(layoutChanged >> 3 & 0x70, materialized, new SkippableComposer<>(composer), composer, 2058660585);
            RowScopeDefault scope = RowScopeDefault.INSTANCE;
            Integer contentChanged = rowChanged >> 6 & 0x70 | 6;
            this.content.invoke(scope, composer, contentChanged);
            // Closes the content group, then the node, then the outer groups. This order must
            // mirror the starts above, or the composer's group stack goes out of balance.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }
}
