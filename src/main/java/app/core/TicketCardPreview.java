/*
 * Composes a preview column holding two subscription cards. One card comes from a preview-data
 * helper given a price text; the other is assembled inline from literal texts and a resource
 * image. Unlike BerlinTimePreview it opens no restart group and registers nothing for
 * recomposition, so the caller's change flags alone decide whether the body is skipped. The single
 * INSTANCE is the one that ComposableSingletons2 wraps.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


final class TicketCardPreview extends Lambda implements Function2 {
    public static final TicketCardPreview INSTANCE = new TicketCardPreview();

    public TicketCardPreview() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer stateMachineApi = (Composer) obj;
        // Skips only when the masked flags equal 2 and the composer allows skipping; any other
        // combination recomposes the whole body.
        if ((((Number) obj2).intValue() & 11) == 2 && stateMachineApi.getSkipping()) {
            stateMachineApi.skipToGroupEnd();
        } else {
            boolean marker = androidx.compose.runtime.ComposerKt.isTraceInProgress();
            stateMachineApi.startReplaceableGroup(-483455358);
            androidx.compose.ui.Modifier.Companion aVar = androidx.compose.ui.Modifier.Companion;
            MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), stateMachineApi, 0);
            stateMachineApi.startReplaceableGroup(-1323940314);
            int stableValue = stateMachineApi.getCompoundKeyHash();
            CompositionLocalMap currentCompositionLocalMap = stateMachineApi.getCurrentCompositionLocalMap();
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 rootNodeProvider = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            ComposableLambda content = ComposeLambdas.wrapWithSecondaryContent(aVar);
            if (!(stateMachineApi.getApplier() instanceof Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            stateMachineApi.startReusableNode();
            // First composition creates the column node. Recomposition reuses it and reapplies
            // only the measure policy, the composition locals and, when it changed, the key hash.
            if (stateMachineApi.getInserting()) {
                stateMachineApi.createNode(rootNodeProvider);
            } else {
                stateMachineApi.useNode();
            }
            ComposeInterop.set(stateMachineApi, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeInterop.set(stateMachineApi, currentCompositionLocalMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            final kotlin.jvm.functions.Function2 viewConfigurationLambda = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            // Rebinding only on insertion or when the remembered value changed avoids rewriting
            // the hash on every recomposition.
            if (stateMachineApi.getInserting() || !Intrinsics.areEqual(stateMachineApi.rememberedValue(), stableValue)) {
                TextInputHelper.bindFragment(stableValue, stateMachineApi, stableValue, viewConfigurationLambda);
            }
            // Runs content with a ComposerUpdater and passes the same group key that
            // BerlinTimePreview starts explicitly before its own children.
            ComposeHelpers.invokeContent(0, content, new ComposerUpdater<>(stateMachineApi), stateMachineApi, 2058660585);
            SubscriptionCardContent.ItemCard(PreviewDataKt.createDeutschlandTicket("90 € / month"), null, stateMachineApi, 8, 2);
            // Built from literal texts, an empty payment-rectangle drawable and a final true flag.
            // Both cards take a null second argument and the same trailing flag values.
            SubscriptionCardContent.ItemCard(new SubscriptionDetailCardItem(new LiteralText("Deutschlandticket"), new LiteralText("90 € / month"), new ResourceImage(eos.uptrade.ui_components.R.drawable.eos_ui_ic_payment_rectangle_empty), new LiteralText("02.02.2027"), new LiteralText("01.01.2027"), true), null, stateMachineApi, 8, 2);
            // The ends mirror the starts in reverse order: the innermost group, then the node,
            // then the two groups opened at the top. A missing or extra end leaves the composer's
            // group stack unbalanced.
            stateMachineApi.endReplaceableGroup();
            stateMachineApi.endNode();
            stateMachineApi.endReplaceableGroup();
            stateMachineApi.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }
}
