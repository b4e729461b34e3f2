/*
 * Composes a padded column on the theme background with three outlined secondary buttons: a normal
 * one, a loading one and a disabled one. A Boolean MutableState starting at true is remembered
 * across recompositions. The state object is wrapped in a ToggleStateAction that becomes the first
 * button's click action, and its current value becomes the second button's loading flag. The
 * composer is driven by hand: the state and the click action are remembered in separate groups,
 * then a layout node is opened and configured, the buttons are emitted, and the node and groups
 * are closed in reverse order.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.ComposablesKt;

final class SecondaryToggleContent extends Lambda implements Function2 {

    public static final SecondaryToggleContent INSTANCE = new SecondaryToggleContent();

    public SecondaryToggleContent() {
        super(2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer secondaryToggleButton = (Composer) p1;
        // If the masked flags equal 2 and the composer is skipping, the column is not recomposed
        // and its remembered state stays as it was.
        if ((((Number) p2).intValue() & 0xb) == 2 && secondaryToggleButton.getSkipping()) {
            secondaryToggleButton.skipToGroupEnd();
        } else {
            boolean columnKeys = ComposerKt.isTraceInProgress();
            secondaryToggleButton.startReplaceableGroup(-492369756);
            Object rememberedState = secondaryToggleButton.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // A slot equal to Composer.Empty has nothing remembered, so the state is created and
            // stored only on first composition and reused afterwards.
            if (rememberedState == empty) {
                rememberedState = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
                secondaryToggleButton.updateRememberedValue(rememberedState);
            }
            secondaryToggleButton.endReplaceableGroup();
            androidx.compose.runtime.MutableState loadingState = (androidx.compose.runtime.MutableState) rememberedState;
            androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;

			AppTheme.INSTANCE.getClass();
            // The background colour is read from the theme colours through this composer and drawn
            // as a rectangle.
            androidx.compose.ui.Modifier background =
				ComposeInterop.modifierBackground(
					modifier,
					AppTheme.INSTANCE.getColors(secondaryToggleButton, 0).background,
					androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()
				);
            // The value 16 is used twice: once as the column's padding and once as the vertical
            // gap between buttons.
            float padding = 16;
            androidx.compose.ui.Modifier columnModifier =
				ComposeInterop.modifierPadding(
					background,
					padding
				);

            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical arrangement = ComposeInterop.arrangementSpacedBy(padding);

            secondaryToggleButton.startReplaceableGroup(-483455358);
            // Start-aligned column policy with the 16-unit spacing; it is written into the node
            // below rather than used directly.
            MeasurePolicy columnMeasurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement, androidx.compose.ui.Alignment.Companion.getStart(), secondaryToggleButton, 0);
            secondaryToggleButton.startReplaceableGroup(-1323940314);
            int currentKeyHash = secondaryToggleButton.getCompoundKeyHash();
            CompositionLocalMap currentRecomposeScope = secondaryToggleButton.getCurrentCompositionLocalMap();

			androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
			kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();

			ComposableLambda composableLambda = ComposeLambdas.wrapWithSecondaryContent(columnModifier);

            // A composer lacking an Applier cannot build the node, so invalidApplier is called and
            // nothing further is composed here.
            if (!(secondaryToggleButton.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            secondaryToggleButton.startReusableNode();
            // The first insertion creates the node from the UI node constructor; later
            // recompositions reuse the existing one.
            if (secondaryToggleButton.getInserting()) {
                secondaryToggleButton.createNode(constructor);
            } else {
                secondaryToggleButton.useNode();
            }
            ComposeInterop.set(secondaryToggleButton, columnMeasurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeInterop.set(secondaryToggleButton, currentRecomposeScope, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            final kotlin.jvm.functions.Function2 keyHashSetter = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is pushed to the node only when inserting or when the remembered value
            // no longer equals the current hash.
            if (secondaryToggleButton.getInserting() || !Intrinsics.areEqual(secondaryToggleButton.rememberedValue(), currentKeyHash)) {
                TextInputHelper.bindFragment(
						currentKeyHash,
						secondaryToggleButton,
						currentKeyHash,
						keyHashSetter
					);
            }
            ComposeHelpers.invokeContent(0,
					composableLambda,
					new ComposerUpdater<>(secondaryToggleButton),
					secondaryToggleButton,
					2058660585
				);
            secondaryToggleButton.startReplaceableGroup(1157296644);
            // A new click action is made only when the state object changed since the last pass or
            // nothing is remembered, keeping the same ToggleStateAction instance otherwise.
            boolean changed = secondaryToggleButton.changed(loadingState);
            Object rememberedClick = secondaryToggleButton.rememberedValue();

            if (changed || rememberedClick == empty) {

                rememberedClick = new ToggleStateAction(loadingState);

				secondaryToggleButton.updateRememberedValue(rememberedClick);
            }
            secondaryToggleButton.endReplaceableGroup();
            Function0 onClick = (Function0) rememberedClick;
            EosButtons.INSTANCE.getClass();
            // First button: outlined, with normal content and the remembered ToggleStateAction as
            // its click action.
            ButtonsKt.OutlinedClickableButton(
					onClick, null, false, false,
					(kotlin.jvm.functions.Function3) EosButtons.secondaryNormalButton,
					secondaryToggleButton,
					24576,
					14
				);
            // Reading the value in composition subscribes this scope, so when the value changes
            // the column recomposes and the loading button picks up the new flag; its initial
            // value is true.
            boolean loading = (Boolean) loadingState.getValue();
            androidx.compose.ui.Modifier buttonModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);

            ButtonsKt.OutlinedClickableButton(
					UnitProvider2.INSTANCE, buttonModifier,
					loading, false,
					(kotlin.jvm.functions.Function3) EosButtons.secondaryLoadingButton,
					secondaryToggleButton,
					24630,
					8
				);
            // Third button: outlined, with disabled content and UnitProvider2.INSTANCE as its
            // action.
            ButtonsKt.OutlinedClickableButton(
					UnitProvider2.INSTANCE, null,
					false, false,
					(kotlin.jvm.functions.Function3) EosButtons.secondaryDisabledButton,
					secondaryToggleButton,
					27654,
					6
				);
            // These closes undo the node and groups opened above in reverse order; adding,
            // removing or reordering one unbalances the composer.
            secondaryToggleButton.endReplaceableGroup();
            secondaryToggleButton.endNode();
            secondaryToggleButton.endReplaceableGroup();
            secondaryToggleButton.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }
}
