/*
 * Draws a column, laid out by ColumnKt.columnMeasurePolicy with 8 spacing and start alignment,
 * that holds a child person icon and the text "Child". The modifier from
 * ComposeInterop.modifierPadding goes through ComposeLambdas.wrapWithSecondaryContent, and
 * ComposeHelpers.invokeContent runs the resulting lambda before the two children are emitted. The
 * column node is created or reused, and its measure policy, composition locals and compound key
 * hash are written before any child is added.
 */
package app.core;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.res.PainterResources_androidKt;

/**
 * Singleton two-argument function that takes the Composer and the changed flags;
 * TicketSelectorComposables wraps INSTANCE as ChildLabelPreview.
 */
final class ChildLabelContent extends Lambda implements Function2 {
    public static final ChildLabelContent INSTANCE = new ChildLabelContent();

    public ChildLabelContent() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The body is skipped only when the changed flags masked with 11 equal 2 and the composer
        // reports that it may skip; otherwise the whole column is emitted again.
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
            Composer.Companion composeKeys = Composer.Companion;
            // This layout passes the modifier from e.h(..., 0.0f, 4, 1) to LayoutKt.modifierMaterializerOf, where the other
            // layouts hand over the plain modifier.
            androidx.compose.ui.Modifier modifierH = ComposeInterop.modifierPadding(androidx.compose.ui.Modifier.Companion, 0.0f, 4);
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spacingSpacedBy = ComposeInterop.arrangementSpacedBy(8);
            androidx.compose.ui.Alignment.Horizontal alignment = androidx.compose.ui.Alignment.Companion.getStart();
            composer.startReplaceableGroup(-483455358);
            // This uses the same ColumnKt.columnMeasurePolicy as KurzstreckeRowContent, but with bq.g(8) instead of bq.c.
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(spacingSpacedBy, alignment, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            // The compound key hash is read before the node exists, so it can later be compared
            // with the remembered slot value.
            int iqCompressionMode = composer.getCompoundKeyHash();
            CompositionLocalMap currentInfoPerAsset = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            ComposableLambda composableLambdaWrapWithSecondaryContent = ComposeLambdas.wrapWithSecondaryContent(modifierH);
            // If w() is not a vp, ComposablesKt.invalidApplier() runs and then throw null, so the node calls below never
            // run.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeInterop.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeInterop.set(composer, currentInfoPerAsset, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 resetLambda = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // On first insertion, or when the remembered value differs from the hash read above,
            // TextInputHelper.bindFragment receives the hash and ComposeUiNode's composite key
            // hash setter.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), iqCompressionMode)) {
                TextInputHelper.bindFragment(iqCompressionMode, composer, iqCompressionMode, resetLambda);
            }
            ComposeHelpers.invokeContent(0, composableLambdaWrapWithSecondaryContent, new ComposerUpdater<>(composer), composer, 2058660585);
            // The icon and text come after invokeContent and before the closing calls, so they
            // become children of this column in that order.
            ComposeInterop.icon(PainterResources_androidKt.painterResource(eos.uptrade.ui_components.R.drawable.eos_ui_ic_person_child, composer, 0), null, null, 0L, composer, 56, 12);
            ComposeInterop.text("Child", null, 0L, null, composer, 6, 14);
            // Only two replaceable groups start in this method but three end here, so this first
            // close has no matching start in this method; keep the closing order exactly as
            // written.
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
