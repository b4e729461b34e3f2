/*
 * Composes a full-width horizontal row, centred vertically with 12 units between children, holding
 * an outlined cart-icon button and a filled "Buy ticket directly" button. The composer passed as
 * the first argument is driven by hand. Replaceable groups and a reusable layout node are opened,
 * and the row's measure policy, composition locals and key hash are written into that node. The
 * two buttons are then emitted and everything is closed in reverse order. EosButtons wraps the
 * singleton as its buttonRowContent lambda and supplies both button contents.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ComposablesKt;

final class ButtonRowContent extends Lambda implements Function2 {

    public static final ButtonRowContent INSTANCE = new ButtonRowContent();

    public ButtonRowContent() {
        super(2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer buttonRowContent = (Composer) p1;
        // When the masked change flags equal 2 and the composer reports skipping, the composer
        // skips the whole group and keeps what it produced last time.
        if ((((Number) p2).intValue() & 0xb) == 2 && buttonRowContent.getSkipping()) {
            buttonRowContent.skipToGroupEnd();
        } else {
            boolean rowKeys = ComposerKt.isTraceInProgress();
            androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
            androidx.compose.ui.Alignment.Vertical alignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical arrangement = ComposeInterop.arrangementSpacedBy(12);
            buttonRowContent.startReplaceableGroup(693286680);
            // The policy is built from the 12-unit spacing and centred vertical alignment; it is
            // not used here but written into the node further down.
            MeasurePolicy rowMeasurePolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(arrangement, alignment, buttonRowContent, 0);
            buttonRowContent.startReplaceableGroup(-1323940314);
            int currentKeyHash = buttonRowContent.getCompoundKeyHash();
            CompositionLocalMap currentRecomposeScope = buttonRowContent.getCurrentCompositionLocalMap();
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            ComposableLambda composableLambda = ComposeLambdas.wrapWithSecondaryContent(rowModifier);
            // A composer without an Applier cannot create layout nodes, so invalidApplier is
            // called and this row is not built.
            if (!(buttonRowContent.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            buttonRowContent.startReusableNode();
            // On first composition a new node is created from the UI node constructor; on
            // recomposition the node already in this slot is reused.
            if (buttonRowContent.getInserting()) {
                buttonRowContent.createNode(constructor);
            } else {
                buttonRowContent.useNode();
            }
            ComposeInterop.set(buttonRowContent, rowMeasurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeInterop.set(buttonRowContent, currentRecomposeScope, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            final kotlin.jvm.functions.Function2 keyHashSetter = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only when inserting or when the remembered value differs
            // from the current hash, so recompositions with an unchanged hash skip the update.
            if (buttonRowContent.getInserting() || !Intrinsics.areEqual(buttonRowContent.rememberedValue(), currentKeyHash)) {
                TextInputHelper.bindFragment(currentKeyHash, buttonRowContent, currentKeyHash, keyHashSetter);
            }
            ComposeHelpers.invokeContent(0, composableLambda, new ComposerUpdater<>(buttonRowContent), buttonRowContent, 2058660585);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            ReturnUnitLambda cartAction = ReturnUnitLambda.INSTANCE;
            // Weights 1 and 5 with fill true split the width left after spacing in a 1:5 ratio.
            // For example, a 372-unit row minus 12 spacing leaves 360, giving 60 to the cart
            // button and 300 to the buy button.
            androidx.compose.ui.Modifier cartModifier = rowScope.weight(modifier, 1.0F, true);
            EosButtons.INSTANCE.getClass();
            // Outlined button showing the cart icon from EosButtons. Both buttons take
            // ReturnUnitLambda.INSTANCE as their action.
            ButtonsKt.OutlinedClickableButton(cartAction, cartModifier, false, false, (kotlin.jvm.functions.Function3) EosButtons.secondaryCartIcon, buttonRowContent, 24582, 12);
            ButtonsKt.ClickableButton(ReturnUnitLambda.INSTANCE,
					rowScope.weight(modifier, 5.0F, true),
					false, false, (kotlin.jvm.functions.Function3) EosButtons.primaryBuyTicketLabel, buttonRowContent,
					24582, 12);
            // These closes pair with the node and groups opened above in reverse order; dropping
            // or reordering one unbalances the composer's groups.
            buttonRowContent.endReplaceableGroup();
            buttonRowContent.endNode();
            buttonRowContent.endReplaceableGroup();
            buttonRowContent.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }
}
