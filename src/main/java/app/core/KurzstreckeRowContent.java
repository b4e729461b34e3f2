/*
 * Draws a column with top arrangement and start alignment that holds two text lines, "Kurzstrecke"
 * and "nur Hamburg AB"; the second line uses the current TicketTheme's subtitleStyle. The plain
 * Modifier goes through LayoutKt.modifierMaterializerOf, and ComposeHelpers.invokeContent runs the
 * resulting function before the texts are emitted. Node handling follows the same sequence as the
 * other column and row builders here: start groups, create or reuse the node, write the measure
 * policy, composition locals and key hash, then add children and close.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.LayoutKt;

/**
 * Singleton content lambda; TicketSelectorComposables wraps INSTANCE as KurzstreckeRowPreview.
 */
final class KurzstreckeRowContent extends Lambda implements Function2 {
    public static final KurzstreckeRowContent INSTANCE = new KurzstreckeRowContent();

    public KurzstreckeRowContent() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the changed flags masked with 11 equal 2 and the composer can skip, nothing is
        // emitted and the group is skipped to its end.
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
            Composer.Companion composeKeys = Composer.Companion;
            androidx.compose.ui.Alignment.Horizontal alignment = androidx.compose.ui.Alignment.Companion.getStart();
            composer.startReplaceableGroup(-483455358);
            androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), alignment, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            // The hash is captured before the node is created, so it can be compared with the
            // remembered slot value below.
            int iqCompressionMode = composer.getCompoundKeyHash();
            CompositionLocalMap currentInfoPerAsset = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            kotlin.jvm.functions.Function3 composableLambdaWrapWithSecondaryContent = LayoutKt.modifierMaterializerOf(modifier);
            // If getApplier() is not an Applier, ComposablesKt.invalidApplier() runs, and the throw null after it stops the method even
            // if it returns.
            if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // Exactly one of createNode(nodeFactory) or useNode() runs, chosen by getInserting(), before the ComposeInterop.set calls.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeInterop.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            // The composition local map read before the node was started is written into the node
            // as its resolved locals.
            ComposeInterop.set(composer, currentInfoPerAsset, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 resetLambda = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // bindFragment is skipped while getInserting() is false and the value in the slot still equals getCompoundKeyHash().
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), iqCompressionMode)) {
                TextInputHelper.bindFragment(iqCompressionMode, composer, iqCompressionMode, resetLambda);
            }
            ComposeHelpers.invokeContent(0, composableLambdaWrapWithSecondaryContent, new ComposerUpdater<>(composer), composer, 2058660585);
            TextComposables2.Text("Kurzstrecke", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            TicketTheme currentInfoPerAsset2 = TicketTheme.INSTANCE;
            currentInfoPerAsset2.getClass();
            // TicketTheme.current(composer) is read during this composition, so the subtitle style
            // follows whatever theme value is current at this point.
            TextComposables2.Text("nur Hamburg AB", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TicketTheme.current(composer).subtitleStyle, composer, 6, 0, 65534);
            // Children go between invokeContent and this closing run. Keep endReplaceableGroup, endNode, endReplaceableGroup, endReplaceableGroup in this order after
            // the last child.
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
