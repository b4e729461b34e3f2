/*
 * Composable wrapper that emits one layout node for a weighted cell. It builds a modifier from a
 * layout weight of 1, the default row padding and a horizontal alignment. It then sets up a box
 * measure policy aligned to the top start, creates or reuses the node and writes the measure
 * policy, density, layout direction and view configuration into it. Finally it runs the wrapped
 * content inside, with a mask derived from the stored one.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Applier;
import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.LayoutDirection;

public final class WeightedRowContent extends Lambda implements Function2 {
    /**
     * Change mask of the enclosing call; after the shift in invoke, only bits 13 to 15 reach the
     * wrapped content.
     */
    public final int changed;
    public final kotlin.jvm.functions.Function2<Composer, Integer, Unit> content;

    public WeightedRowContent(Function2 function2, int i) {
        super(2);
        this.content = function2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object v, Object v1) {
        Composer composer = (Composer) v;
        // When the changed flags masked with 11 equal 2 and composer.getSkipping() holds, nothing is
        // emitted and only stop() is called.
        if ((((Number) v1).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean composeConstants = ComposerKt.isTraceInProgress();
            if (!(1.0F > 0.0)) {
                String message = StringHelpers.concat("invalid weight ", 1.0F, "; must be greater than zero");
                throw new IllegalArgumentException(message.toString());
            }
            // The weight is 1.0 with fill set to false, followed by the shared row padding from
            // LayoutDefaults.
            androidx.compose.ui.Modifier weightElement = androidx.compose.foundation.layout.PaddingKt.padding(new LayoutWeightElement(1.0f, false), LayoutDefaults.rowDefault);
            androidx.compose.ui.Alignment.Horizontal horizontalAlignment = ((Alignment2.Alignments) null).horizontalAlignment;
            androidx.compose.ui.Modifier alignedElement = weightElement.then(new HorizontalAlignElement(horizontalAlignment));
            // Each replaceable group and the node started below must be closed before returning,
            // or the composer's group stack is left unbalanced; the end calls at the bottom close
            // them.
            composer.startReplaceableGroup(733328855);
            MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            // Density, layout direction and view configuration come from composition locals, so
            // the node matches its surroundings.
            androidx.compose.ui.unit.Density density = (androidx.compose.ui.unit.Density) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalLayoutDirection());
            androidx.compose.ui.platform.ViewConfiguration ticker = (androidx.compose.ui.platform.ViewConfiguration) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalViewConfiguration());
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            ComposableLambda composableLambda = ComposeLambdas.wrapWithPrimaryContent(alignedElement);
            // A node can only be emitted when the composer's applier is an Applier; otherwise
            // invalidApplier reports the error.
            if (!(composer.getApplier() instanceof Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // While the composer is inserting, a new node is built from the factory; otherwise the
            // existing node is used again.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // Reuse is switched off while the four properties are written and switched back on
            // afterwards.
            composer.disableReusing();
            ComposeInterop.set(composer, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeInterop.set(composer, density, androidx.compose.ui.node.ComposeUiNode.Companion.getSetDensity());
            ComposeInterop.set(composer, layoutDirection, androidx.compose.ui.node.ComposeUiNode.Companion.getSetLayoutDirection());
            ComposeInterop.set(composer, ticker, androidx.compose.ui.node.ComposeUiNode.Companion.getSetViewConfiguration());
            composer.enableReusing();
            ComposeHelpers.invokeContent(0, composableLambda, new ComposerUpdater<>(composer), composer, 2058660585);
            // Derives the content's mask from the stored one: with changed = 0x6000, shifting by
            // 12 gives 6 and 6 & 14 = 6, while 0x1000 gives 1 & 14 = 0.
            this.content.invoke(composer, changed >> 12 & 14);
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }
}
