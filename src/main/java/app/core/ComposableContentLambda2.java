/*
 * Composable body that puts the given row content in a Row. The Row centres its children on both
 * axes, and its modifier applies the ComposeInterop minimum width and height plus the stored
 * padding. When the changed bits show no change and the composer is skipping, the whole group is
 * skipped. Otherwise it opens two replaceable groups and creates or reuses a layout node. It sets
 * the node's measure policy, density, layout direction and view configuration, runs the
 * materializer and then the caller's content, and closes everything in reverse order.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Applier;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.unit.LayoutDirection;

public final class ComposableContentLambda2 extends Lambda implements Function2 {
    public final Function3<RowScope, Composer, Integer, Unit> $content;
    public final int $contentWindowInsets;
    public final PaddingValues $modifier;

    public ComposableContentLambda2(PaddingValues columnScope, Function3<? super RowScope, ? super Composer, ? super Integer, Unit> function3, int i) {
        super(2);
        this.$modifier = columnScope;
        this.$content = (Function3<RowScope, Composer, Integer, Unit>) function3;
        this.$contentWindowInsets = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer fe = (Composer) obj;
        // The changed value is masked with 11 before the test, e.g. 2 or 6 gives 2 and allows
        // skipping, while 3 gives 3 and forces the body to run.
        if ((((Number) obj2).intValue() & 11) == 2 && fe.getSkipping()) {
            fe.skipToGroupEnd();
        } else {
            androidx.compose.material3.ButtonDefaults companion = androidx.compose.material3.ButtonDefaults.INSTANCE;
            androidx.compose.ui.Modifier layoutModifier = androidx.compose.foundation.layout.PaddingKt.padding(ComposeInterop.modifierDefaultMinSize(androidx.compose.ui.Modifier.Companion, ComposeInterop.buttonMinWidth(), ComposeInterop.buttonMinHeight()), this.$modifier);
            androidx.compose.foundation.layout.Arrangement.Horizontal arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter();
            androidx.compose.ui.Alignment.Vertical alignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            // Shift right by 18, keep bits 0x1c00, then set 0x1b0. For example, a stored value of
            // 0 gives 0x1b0, which is 432.
            int flags = this.$contentWindowInsets >> 18 & 0x1c00 | 0x1b0;
            fe.startReplaceableGroup(693286680);
            // The measure policy is built from the centred arrangement and alignment chosen just
            // above.
            androidx.compose.ui.layout.MeasurePolicy policy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(arrangement, alignment, fe, 0);
            fe.startReplaceableGroup(-1323940314);
            androidx.compose.ui.unit.Density sa = (androidx.compose.ui.unit.Density) fe.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity());
            LayoutDirection la = (LayoutDirection) fe.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalLayoutDirection());
            androidx.compose.ui.platform.ViewConfiguration pointerTracker = (androidx.compose.ui.platform.ViewConfiguration) fe.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalViewConfiguration());
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            ComposableLambda materializer = ComposeLambdas.wrapWithSecondaryContent(layoutModifier);
            // flags never has bits 0x0e set, so the masked term is always 0. The result is
            // therefore always 6, and the materializer below always receives 0.
            int contentFlags = (flags << 3 & 0x70) << 9 & 0x1c00 | 6;
            // Node operations need an applier. A composer without a suitable one is sent to
            // invalidApplier before any node work.
            if (!(fe.getApplier() instanceof Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            fe.startReusableNode();
            // On first insertion a node is created from the factory. On later passes the existing
            // node is used.
            if (fe.getInserting()) {
                fe.createNode(factory);
            } else {
                fe.useNode();
            }
            fe.disableReusing();
            // The four node properties are written between disableReusing and enableReusing.
            ComposeInterop.set(fe, policy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeInterop.set(fe, sa, androidx.compose.ui.node.ComposeUiNode.Companion.getSetDensity());
            ComposeInterop.set(fe, la, androidx.compose.ui.node.ComposeUiNode.Companion.getSetLayoutDirection());
            ComposeInterop.set(fe, pointerTracker, androidx.compose.ui.node.ComposeUiNode.Companion.getSetViewConfiguration());
            fe.enableReusing();
            ComposeHelpers.invokeContent(contentFlags >> 3 & 0x70, materializer, new ComposerUpdater<>(fe), fe, 2058660585);
            androidx.compose.foundation.layout.RowScopeInstance scope = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
            // The content's changed bits come from bits 0x1c00 of flags shifted down. For example,
            // flags 0x1b0 gives 0 there, so the content receives 6.
            Integer integer = flags >> 6 & 0x70 | 6;
            this.$content.invoke(scope, fe, integer);
            // Groups close in the reverse order of opening: the 2058660585 group opened inside
            // invokeContent, the node, then -1323940314, then 693286680.
            fe.endReplaceableGroup();
            fe.endNode();
            fe.endReplaceableGroup();
            fe.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }
}
