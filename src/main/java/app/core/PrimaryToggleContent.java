/*
 * Composes a padded column on the theme background that shows three filled primary buttons: a
 * normal one, a loading one and a disabled one. A Boolean MutableState, starting true, is
 * remembered across recompositions. The state object is wrapped in a ToggleStateAction that serves
 * as the first button's click action, and its current value is passed as the second button's
 * loading flag. The composer is driven by hand: the state and the click action are remembered in
 * their own groups, then a layout node is opened and configured, the buttons are emitted, and the
 * node and groups are closed in reverse order.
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

final class PrimaryToggleContent extends Lambda implements Function2 {

    public static final PrimaryToggleContent INSTANCE = new PrimaryToggleContent();

    public PrimaryToggleContent() {
        super(2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer primaryToggleButton = (Composer) p1;
        // When the masked flags equal 2 and the composer is skipping, the whole column is skipped
        // and the remembered state is left untouched.
        if ((((Number) p2).intValue() & 0xb) == 2 && primaryToggleButton.getSkipping()) {
            primaryToggleButton.skipToGroupEnd();
        } else {
            boolean columnKeys = ComposerKt.isTraceInProgress();
            primaryToggleButton.startReplaceableGroup(-492369756);
            Object rememberedState = primaryToggleButton.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Composer.Empty marks a slot with nothing remembered, so the state is created only on
            // first composition; later passes reuse the same object and its current value.
            if (rememberedState == empty) {
                rememberedState = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
                primaryToggleButton.updateRememberedValue(rememberedState);
            }
            primaryToggleButton.endReplaceableGroup();
            androidx.compose.runtime.MutableState loadingState = (androidx.compose.runtime.MutableState) rememberedState;
            androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
            AppTheme.INSTANCE.getClass();
            // The background colour comes from the theme colours read through this composer, drawn
            // with a rectangle shape.
            androidx.compose.ui.Modifier background = ComposeInterop.modifierBackground(
					modifier,
					AppTheme.INSTANCE.getColors(primaryToggleButton, 0).background,
					androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()
				);
            // The same 16 serves both as the column's padding and as the gap between buttons.
            float padding = 16;
            androidx.compose.ui.Modifier columnModifier = ComposeInterop.modifierPadding(
					background,
					padding
				);
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical arrangement = ComposeInterop.arrangementSpacedBy(padding);
            primaryToggleButton.startReplaceableGroup(-483455358);
            // Children align to the start edge and are spaced by the arrangement above; the policy
            // is stored into the node further down.
            MeasurePolicy columnMeasurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement, androidx.compose.ui.Alignment.Companion.getStart(), primaryToggleButton, 0);
            primaryToggleButton.startReplaceableGroup(-1323940314);
            int currentKeyHash = primaryToggleButton.getCompoundKeyHash();
            CompositionLocalMap currentRecomposeScope = primaryToggleButton.getCurrentCompositionLocalMap();
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            ComposableLambda composableLambda = ComposeLambdas.wrapWithSecondaryContent(columnModifier);
            // Without an Applier no layout node can be made, so invalidApplier is called and the
            // column is not built.
            if (!(primaryToggleButton.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            primaryToggleButton.startReusableNode();
            // A new node is created on first insertion; on recomposition the node already in this
            // slot is reused.
            if (primaryToggleButton.getInserting()) {
                primaryToggleButton.createNode(constructor);
            } else {
                primaryToggleButton.useNode();
            }
            ComposeInterop.set(primaryToggleButton, columnMeasurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeInterop.set(primaryToggleButton, currentRecomposeScope, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            final kotlin.jvm.functions.Function2 keyHashSetter = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insertion or when the remembered value differs from
            // the current hash.
            if (primaryToggleButton.getInserting() || !Intrinsics.areEqual(primaryToggleButton.rememberedValue(), currentKeyHash)) {
                TextInputHelper.bindFragment(
						currentKeyHash,
						primaryToggleButton,
						currentKeyHash,
						keyHashSetter
					);
            }
            ComposeHelpers.invokeContent(0, composableLambda, new ComposerUpdater<>(primaryToggleButton), primaryToggleButton, 2058660585);
            primaryToggleButton.startReplaceableGroup(1157296644);
            // The click action is rebuilt only when the state object differs from the last pass or
            // nothing is remembered yet. Across ordinary recompositions the same ToggleStateAction
            // instance therefore reaches the button.
            boolean changed = primaryToggleButton.changed(loadingState);
            Object rememberedClick = primaryToggleButton.rememberedValue();
            if (changed || rememberedClick == empty) {
                rememberedClick = new ToggleStateAction(loadingState);
                primaryToggleButton.updateRememberedValue(rememberedClick);
            }
            primaryToggleButton.endReplaceableGroup();
            Function0 onClick = (Function0) rememberedClick;
            EosButtons.INSTANCE.getClass();
            // First button: normal content, with the remembered ToggleStateAction as its click
            // action.
            ButtonsKt.ClickableButton(
					onClick, null, false, false,
					(kotlin.jvm.functions.Function3) EosButtons.primaryNormalButton,
					primaryToggleButton,
					24576,
					14
				);
            // Reading the state value during composition subscribes this scope to it, so a change
            // to the value recomposes the column and the loading button reflects the new flag; it
            // starts as true.
            boolean loading = (Boolean) loadingState.getValue();
            androidx.compose.ui.Modifier buttonModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
            ButtonsKt.ClickableButton(
					UnitProvider2.INSTANCE, buttonModifier,
					loading, false,
					(kotlin.jvm.functions.Function3) EosButtons.primaryLoadingButton, primaryToggleButton,
					24630,
					8
				);
            // Third button: disabled content, with UnitProvider2.INSTANCE as its action, like the
            // loading button.
            ButtonsKt.ClickableButton(
					UnitProvider2.INSTANCE, null,
					false, false,
					(kotlin.jvm.functions.Function3) EosButtons.primaryDisabledButton,
					primaryToggleButton,
					27654,
					6
				);
            // These closes mirror the node and groups opened above in reverse order; changing
            // their count or order unbalances the composer.
            primaryToggleButton.endReplaceableGroup();
            primaryToggleButton.endNode();
            primaryToggleButton.endReplaceableGroup();
            primaryToggleButton.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }
}
