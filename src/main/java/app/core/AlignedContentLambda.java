/*
 * Composable content lambda that draws a padded, horizontally aligned box and emits the wrapped
 * $content inside it. When the change flags show no change and the composer may skip, the whole
 * group is skipped. Otherwise it builds the modifier and remembers a top-start box measure policy.
 * It then reads density, layout direction and view configuration from composition locals, creates
 * or reuses one layout node and sets those values on it. Last, it runs the content as that node's
 * children. The start and end calls on the composer must keep their order and nesting, or the
 * group structure of the composition breaks.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Applier;
import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.LayoutDirection;

public final class AlignedContentLambda extends Lambda implements Function2 {
    /**
     * Child content, run inside the box node with the composer and the shifted flags.
     */
    public final kotlin.jvm.functions.Function2<Composer, Integer, Unit> $content;
    /**
     * Change flags captured for the content; only the bits from position 6 upward are passed on to
     * $content.
     */
    public final int $flags;

    public AlignedContentLambda(Function2 content, int flags) {
        super(2);
        this.$content = content;
        this.$flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Mask 11 keeps the low change bits, and 2 means nothing changed. With p2 = 2, 2 & 11 = 2,
        // so the group is skipped when the composer allows it. With p2 = 3 the result is 3, so it
        // recomposes.
        if ((((Number) p2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean composeKeys = ComposerKt.isTraceInProgress();
            androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.ui.Modifier.Companion, LayoutConstants.defaultSize);
            androidx.compose.ui.Alignment.Horizontal horizontal = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
            Intrinsics.checkNotNullParameter(modifier, "<this>");
            // The alignment element is chained after the padding, in that order.
            androidx.compose.ui.Modifier modifier2 = modifier.then(new HorizontalAlignElement(horizontal));
            composer.startReplaceableGroup(733328855);
            // Top-start alignment with propagateMinConstraints false, remembered so the same
            // policy is reused across recompositions while its arguments stay the same.
            MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            // These locals are set on the node further down, so a change in any of them reaches
            // the node on recomposition.
            androidx.compose.ui.unit.Density density = (androidx.compose.ui.unit.Density) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalLayoutDirection());
            androidx.compose.ui.platform.ViewConfiguration viewConfiguration = (androidx.compose.ui.platform.ViewConfiguration) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalViewConfiguration());
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            ComposableLambda modifierContent = ComposeLambdas.wrapWithPrimaryContent(modifier2);
            // Creating a node needs an Applier; invalidApplier is expected to throw, and the throw
            // after it ends this path either way.
            if (!(composer.getApplier() instanceof Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On first insertion a new node is built from the ComposeUiNode constructor; on
            // recomposition the node already at this position is used again.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            composer.disableReusing();
            // Each value is passed with its matching ComposeUiNode setter, all between the
            // disableReusing and enableReusing calls.
            ComposeInterop.set(composer, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeInterop.set(composer, density, androidx.compose.ui.node.ComposeUiNode.Companion.getSetDensity());
            ComposeInterop.set(composer, layoutDirection, androidx.compose.ui.node.ComposeUiNode.Companion.getSetLayoutDirection());
            ComposeInterop.set(composer, viewConfiguration, androidx.compose.ui.node.ComposeUiNode.Companion.getSetViewConfiguration());
            composer.enableReusing();
            ComposeHelpers.invokeContent(0, modifierContent, new ComposerUpdater<>(composer), composer, 2058660585);
            // Moves the content's change bits down to the first parameter slot and masks with 14,
            // which drops the lowest bit. For example, $flags = 448 gives 448 >> 6 = 7, and 7 & 14
            // = 6.
            this.$content.invoke(composer, Integer.valueOf((this.$flags >> 6) & 14));
            composer.endReplaceableGroup();
            // The node ends only after the content has run, so everything the content emits
            // becomes a child of this box node.
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }
}
