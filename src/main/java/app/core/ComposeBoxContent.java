/*
 * Composable body that emits one Row layout node. The row gets a minimum size taken from
 * ComposeInterop's button sizes plus the given padding, and its children are centered both ways.
 * The caller's content lambda then runs inside the row's scope. Unless the whole group is skipped,
 * invoke opens the groups and the node, then sets the measure policy, the composition locals and
 * the key hash. It runs the modifier-derived lambda and then the content, and closes everything
 * again.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.ComposerKt;

public final class ComposeBoxContent extends Lambda implements Function2 {
    public final androidx.compose.foundation.layout.PaddingValues paddingValues;
    public final Function3<androidx.compose.foundation.layout.RowScope, Composer, Integer, Unit> content;
    public final int flags;


    public ComposeBoxContent(androidx.compose.foundation.layout.PaddingValues contentPadding, Function3<? super androidx.compose.foundation.layout.RowScope, ? super Composer, ? super Integer, Unit> function3, int i) {
        super(2);
        this.paddingValues = contentPadding;
        this.content = (Function3<androidx.compose.foundation.layout.RowScope, Composer, Integer, Unit>) function3;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer fe = (Composer) obj;
        // When the changed flags masked with 11 equal 2 and fe.getSkipping() holds, only fe.skipToGroupEnd()
        // runs and no row is emitted.
        if ((((Number) obj2).intValue() & 11) == 2 && fe.getSkipping()) {
            fe.skipToGroupEnd();
        } else {
            boolean keys = ComposerKt.isTraceInProgress();
            // Minimum size is applied before the padding, so the minimum covers the padded area
            // rather than only the content.
            androidx.compose.ui.Modifier e = androidx.compose.foundation.layout.PaddingKt.padding(ComposeInterop.modifierDefaultMinSize(androidx.compose.ui.Modifier.Companion, ComposeInterop.buttonMinWidth(), ComposeInterop.buttonMinHeight()), this.paddingValues);
            androidx.compose.foundation.layout.Arrangement.Horizontal arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter();
            androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            // With flags = 0 this yields 432, which later gives shiftedFlags 0, materializerFlags
            // 6 and content flags 6. Only bits 28 to 30 of flags change it: they land in 7168 here
            // and reach the content as bits 4 to 6.
            int rowFlags = ((this.flags >> 18) & 7168) | 432;
            fe.startReplaceableGroup(693286680);
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(arrangement, centerVertically, fe, 0);
            fe.startReplaceableGroup(-1323940314);
            int count = fe.getCompoundKeyHash();
            CompositionLocalMap tracker = fe.getCurrentCompositionLocalMap();
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 rootNodeProvider = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();

            androidx.compose.runtime.internal.ComposableLambda materialized = ComposeLambdas.wrapWithSecondaryContent(e);
            int shiftedFlags = (rowFlags << 3) & 112;
            int materializerFlags = ((shiftedFlags << 9) & 7168) | 6;
            // The applier check runs before any node is created, and invalidApplier throws when it
            // fails.
            if (!(fe.getApplier() instanceof Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            fe.startReusableNode();
            // On first composition a new node is built from the ComposeUiNode constructor; on
            // recomposition the existing node is reused.
            if (fe.getInserting()) {
                fe.createNode(rootNodeProvider);
            } else {
                fe.useNode();
            }
            ComposeInterop.set(fe, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeInterop.set(fe, tracker, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            final kotlin.jvm.functions.Function2 keySetter = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The composite key hash is pushed to the node only when inserting or when the
            // remembered value differs from the current hash, so an unchanged recomposition skips
            // the update.
            if (fe.getInserting() || !Intrinsics.areEqual(fe.rememberedValue(), Integer.valueOf(count))) {
                TextInputHelper.bindFragment(count, fe, count, keySetter);
            }
            // Runs the lambda built from the modifier with the composer wrapped in
            // ComposerUpdater; with default flags its flag argument is (6 >> 3) & 112 = 0.
            ComposeHelpers.invokeContent((materializerFlags >> 3) & 112, materialized, new ComposerUpdater<>(fe), fe, 2058660585);
            androidx.compose.foundation.layout.RowScopeInstance rowScope = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
            int contentFlags = ((rowFlags >> 6) & 112) | 6;
            this.content.invoke(rowScope, fe, Integer.valueOf(contentFlags));
            // These end calls close the node and groups opened above and must stay in this order,
            // with no early return between them.
            fe.endReplaceableGroup();
            fe.endNode();
            fe.endReplaceableGroup();
            fe.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }
}
