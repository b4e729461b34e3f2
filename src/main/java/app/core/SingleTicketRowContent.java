/*
 * Draws a row, laid out by RowKt.rowMeasurePolicy with 8 spacing and vertically centred children,
 * that holds a ticket icon followed by the text "Single Ticket". The plain Modifier goes through
 * ComposeLambdas.wrapWithSecondaryContent, and ComposeHelpers.invokeContent runs the result before
 * the icon and text are emitted. After creating or reusing the node, the code writes the measure
 * policy, the composition locals and, when needed, the compound key hash before adding children.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.res.PainterResources_androidKt;

/**
 * Singleton content lambda; TicketSelectorComposables wraps INSTANCE as SingleTicketRowPreview,
 * which ChildRowContent passes to ActionButton.
 */
final class SingleTicketRowContent extends Lambda implements Function2 {
    public static final SingleTicketRowContent INSTANCE = new SingleTicketRowContent();

    public SingleTicketRowContent() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skipped only when the changed flags masked with 11 equal 2 and the composer can skip.
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
            Composer.Companion composeKeys = Composer.Companion;
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spacingSpacedBy = ComposeInterop.arrangementSpacedBy(8);
            androidx.compose.ui.Alignment.Vertical alignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            composer.startReplaceableGroup(693286680);
            androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
            MeasurePolicy measurePolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(spacingSpacedBy, alignment, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            // Captured before the node is entered, so the later comparison with rememberedValue
            // can tell whether the node's key hash needs setting.
            int iqCompressionMode = composer.getCompoundKeyHash();
            CompositionLocalMap currentInfoPerAsset = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            ComposableLambda composableLambdaWrapWithSecondaryContent = ComposeLambdas.wrapWithSecondaryContent(modifier);
            // If w() is not a vp, the method ends in ComposablesKt.invalidApplier() and then throw null, so no node calls
            // run.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // Either s(nodeFactory) or B() must run, depending on l(), before the two ComposeInterop.set calls.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeInterop.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeInterop.set(composer, currentInfoPerAsset, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 resetLambda = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // bindFragment runs on first insertion, or when the remembered value no longer equals
            // the captured hash; otherwise the node keeps its hash.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), iqCompressionMode)) {
                TextInputHelper.bindFragment(iqCompressionMode, composer, iqCompressionMode, resetLambda);
            }
            ComposeHelpers.invokeContent(0, composableLambdaWrapWithSecondaryContent, new ComposerUpdater<>(composer), composer, 2058660585);
            // The icon and text are emitted between invokeContent and the closing calls, which
            // makes them children of this row in that order.
            ComposeInterop.icon(PainterResources_androidKt.painterResource(eos.uptrade.ui_components.R.drawable.eos_ui_ic_ticket, composer, 0), null, null, 0L, composer, 56, 12);
            TextComposables2.Text("Single Ticket", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            // Two replaceable groups start in this method but three end here, so this first close
            // has no matching start in this method; keep the closing order as written.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
