/*
 * Renders a subscription list screen in Jetpack Compose, with three states checked in order. While
 * loading, it shows a centered progress indicator. When both lists are empty, it shows a centered
 * sad-ticket icon with empty-state text. Otherwise it shows a scaffold whose content is a lazy
 * column of active and past subscription cards, with clicks reported through
 * onSubscriptionClicked. The whole body sits in a restart group, and the block registered at the
 * end re-calls SubscriptionList with the same arguments when Compose recomposes it.
 */
package app.core;


import java.util.List;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.ScopeUpdateScope;

public final class SubscriptionListKt {
    /**
     * changed carries per-argument change bits from the caller. defaults has one bit per parameter
     * left at its default; 0x10 is the fifth parameter, modifier.
     */
    public static final void SubscriptionList(List<SubscriptionListCardItem> activeSubscriptions,
            List<SubscriptionListCardItem> pastSubscriptions, Function1<? super Long, Unit> onSubscriptionClicked,
            boolean isLoading, androidx.compose.ui.Modifier modifier, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(activeSubscriptions, "activeSubscriptions");
        Intrinsics.checkNotNullParameter(pastSubscriptions, "pastSubscriptions");
        Intrinsics.checkNotNullParameter(onSubscriptionClicked, "onSubscriptionClicked");
        // The integer is this function's group key. It must stay stable so that Compose matches
        // this group with the one from the previous composition.
        Composer startedComposer = composer.startRestartGroup(1586861031);
        // The loading and empty states build on this bare Modifier, so a caller's modifier applies
        // only to the list state.
        androidx.compose.ui.Modifier emptyModifier = androidx.compose.ui.Modifier.Companion;
        androidx.compose.ui.Modifier resolvedModifier;
        // Example: defaults of 0x10 ignores the modifier argument and uses Modifier.Companion
        // instead.
        if ((defaults & 0x10) != 0) {
            resolvedModifier = emptyModifier;
        } else {
            resolvedModifier = modifier;
        }
        Composer.Companion companion = Composer.Companion;
        // Loading takes precedence: even non-empty lists show only the spinner while isLoading is
        // true.
        if (isLoading) {
            // Each branch opens its own replaceable group with a distinct key, so switching states
            // replaces the previous branch's nodes instead of reusing them.
            startedComposer.startReplaceableGroup(-257385879);
            androidx.compose.ui.Modifier boxModifier = androidx.compose.foundation.layout.SizeKt.fillMaxSize(emptyModifier, 1.0f);
            androidx.compose.ui.Alignment alignment = androidx.compose.ui.Alignment.Companion.getCenter();
            startedComposer.startReplaceableGroup(733328855);
            // The box centers its child; false means the minimum constraints are not passed down
            // to the child.
            MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(alignment, false, startedComposer, 0);
            startedComposer.startReplaceableGroup(-1323940314);
            int compoundKeyHash = startedComposer.getCompoundKeyHash();
            CompositionLocalMap localMap = startedComposer.getCurrentCompositionLocalMap();
            kotlin.jvm.functions.Function0 constructor = ComposeUiNode.Companion.getConstructor();
            ComposableLambda materializer = ComposeLambdas.wrapWithSecondaryContent(boxModifier);
            // The layout node must be emitted through a UI applier; any other applier aborts with
            // an error.
            if (!(startedComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            startedComposer.startReusableNode();
            // The node is created on first insertion and reused on later passes.
            if (startedComposer.getInserting()) {
                startedComposer.createNode(constructor);
            } else {
                startedComposer.useNode();
            }
            // The measure policy and the current composition locals are written onto the node on
            // every pass.
            ComposeInterop.set(startedComposer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeInterop.set(startedComposer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only when the node is new or when the hash differs from the
            // remembered value, which avoids redundant writes.
            if (startedComposer.getInserting() || !Intrinsics.areEqual(startedComposer.rememberedValue(), compoundKeyHash)) {
                TextInputHelper.bindFragment(compoundKeyHash, startedComposer, compoundKeyHash, setKeyHash);
            }
            // Runs the materializer built from the box modifier before any child is emitted.
            ComposeHelpers.invokeContent(0, materializer, new ComposerUpdater<>(startedComposer), startedComposer, 2058660585);
            // The indicator uses the bare modifier, so it keeps its natural size inside the
            // full-size box.
            SubscriptionListInterop.circularProgressIndicator(emptyModifier, startedComposer, 6);
            // Closes the groups that the layout node opened. Every start above needs its matching
            // end here, or the composer's group stack goes out of balance.
            ComposeGroups.endGroups(startedComposer, false, true, false, false);
            startedComposer.endReplaceableGroup();
        } else if (activeSubscriptions.isEmpty() && pastSubscriptions.isEmpty()) {
            startedComposer.startReplaceableGroup(-257385620);
            androidx.compose.ui.Modifier columnModifier = androidx.compose.foundation.layout.SizeKt.fillMaxSize(emptyModifier, 1.0f);
            androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter();
            androidx.compose.ui.Alignment.Horizontal horizontalAlignment = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
            startedComposer.startReplaceableGroup(-483455358);
            // The column centers its children both vertically and horizontally inside the full
            // size.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, startedComposer, 0);
            startedComposer.startReplaceableGroup(-1323940314);
            int compoundKeyHash = startedComposer.getCompoundKeyHash();
            CompositionLocalMap localMap = startedComposer.getCurrentCompositionLocalMap();
            kotlin.jvm.functions.Function0 constructor = ComposeUiNode.Companion.getConstructor();
            ComposableLambda materializer = ComposeLambdas.wrapWithSecondaryContent(columnModifier);
            if (!(startedComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            startedComposer.startReusableNode();
            if (startedComposer.getInserting()) {
                startedComposer.createNode(constructor);
            } else {
                startedComposer.useNode();
            }
            ComposeInterop.set(startedComposer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeInterop.set(startedComposer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (startedComposer.getInserting() || !Intrinsics.areEqual(startedComposer.rememberedValue(), compoundKeyHash)) {
                TextInputHelper.bindFragment(compoundKeyHash, startedComposer, compoundKeyHash, setKeyHash);
            }
            ComposeHelpers.invokeContent(0, materializer, new ComposerUpdater<>(startedComposer), startedComposer, 2058660585);
            // The icon gets a fixed size of 50 on the bare modifier.
            androidx.compose.ui.Modifier iconModifier = ComposeInterop.modifierSize(emptyModifier, 50);
            Painter painter = PainterResources_androidKt.painterResource(eos.uptrade.ui_components.R.drawable.eos_ui_ic_ticket_sad, startedComposer, 0);
            ComposeInterop.icon(painter, null, iconModifier, SubscriptionListInterop.colorSchemePrimary(startedComposer, 0), startedComposer, 440, 0);
            String emptyText = androidx.compose.ui.res.StringResources_androidKt.stringResource(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_mob_subscription__list_empty, startedComposer, 0);
            TextStyle textStyle = MaterialTheme.INSTANCE.getTypography(startedComposer, 0).getHeadlineMedium();
            // The empty text uses the theme's headline-medium style and the onSurface color.
            ComposeInterop.text(emptyText, null, ComposeInterop.colorSchemeOnSurface(startedComposer, 0), textStyle, startedComposer, 0,
                    2);
            ComposeGroups.endGroups(startedComposer, false, true, false, false);
            startedComposer.endReplaceableGroup();
        } else {
            // The list state is the only branch that uses the caller's modifier.
            startedComposer.startReplaceableGroup(-257384878);
            // Copied to a local so the nested content class can capture the resolved modifier.
            androidx.compose.ui.Modifier listModifier = resolvedModifier;
            final class ScaffoldContent extends Lambda implements Function3 {
                public ScaffoldContent() {
                    super(3);
                }

                @Override
                public final Object invoke(Object arg1, Object arg2, Object arg3) {
                    PaddingValues padding = (PaddingValues) arg1;
                    Composer innerComposer = (Composer) arg2;
                    int innerChanged = ((Number) arg3).intValue();
                    Intrinsics.checkNotNullParameter(padding, "padding");
                    // The 0xe bits describe padding. When the caller left them empty, the composer
                    // is asked whether padding changed, and 4 (changed) or 2 (same) is merged in.
                    // After masking with 0x5b, a result of 18 means nothing relevant changed, so
                    // the body is skipped if the composer allows it. Example: innerChanged of 16
                    // with unchanged padding gives 18.
                    if ((((innerChanged & 0xe) == 0 ? innerChanged | (innerComposer.changed(padding) ? 4 : 2) : innerChanged) & 0x5b) == 18 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                    } else {
                        Composer.Companion innerCompanion = Composer.Companion;
                        // The list fills the width and then takes the scaffold's inner padding, so
                        // it does not sit under the scaffold's bars.
                        androidx.compose.ui.Modifier paddedModifier = androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(listModifier, 1.0F), padding);
                        float horizontalPadding = 16;
                        // Adds 16 on the left and right, 24 on top and 0 at the bottom, on top of
                        // the scaffold padding.
                        androidx.compose.ui.Modifier contentModifier = ComposeInterop.modifierPadding(paddedModifier, horizontalPadding, 24, horizontalPadding, 0);
                        float spacing = 20;
                        // Puts 20 between consecutive items.
                        androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical arrangement = ComposeInterop.arrangementSpacedBy(spacing);
                        // The top content padding equals the status bar height, and the bottom
                        // padding reuses the 20 item spacing.
                        PaddingValues contentPadding = ComposeInterop.paddingValues(0, ComposeInterop.statusBarHeight(innerComposer, 0), 0, spacing);
                        Function1<? super Long, Unit> onClick = onSubscriptionClicked;
                        int outerChanged = changed;
                        List<SubscriptionListCardItem> active = activeSubscriptions;
                        List<SubscriptionListCardItem> past = pastSubscriptions;
                        // SubscriptionListItems receives both lists, the click callback and the
                        // outer change bits, and fills the lazy column.
                        LazyDslKt.LazyColumn(contentModifier, null, contentPadding, false, arrangement, null, null, false, null, new SubscriptionListItems(active, past, onClick, outerChanged), innerComposer, 24576, 234 | 256);
                    }
                    return Unit.INSTANCE;
                }
            }
            // The content lambda is remembered under a fixed key, so the scaffold gets the same
            // lambda object across recompositions while its captured values are updated.
            SubscriptionListInterop.scaffold((Function3) ComposableLambdaKt.rememberComposableLambda(1817791380, true, new ScaffoldContent(), startedComposer, 0), startedComposer, 6);
            startedComposer.endReplaceableGroup();
        }
        // Returns null when nothing in the body can trigger a recomposition; only then is no
        // restart block registered.
        ScopeUpdateScope scope = startedComposer.endRestartGroup();
        if (scope != null) {
            // The modifier is passed again together with defaults, so a restart resolves the
            // default the same way.
            androidx.compose.ui.Modifier finalModifier = resolvedModifier;
            final class RecomposeBlock extends Lambda implements Function2 {
                public RecomposeBlock() {
                    super(2);
                }

                @Override
                public final Object invoke(Object arg1, Object arg2) {
                    Composer nextComposer = (Composer) arg1;
                    ((Number) arg2).intValue();
                    // Setting the low bit on changed forces the restarted call to run its body
                    // instead of skipping it.
                    SubscriptionListKt.SubscriptionList(activeSubscriptions, pastSubscriptions, onSubscriptionClicked, isLoading, finalModifier, nextComposer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new RecomposeBlock());
        }
    }
}
