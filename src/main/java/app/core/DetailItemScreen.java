/*
 * Compose UI for a subscription detail item and its action button. showDetailItem always composes
 * a full-size scaffold: the sticky slot holds an animated panel driven by the item's isCancellable
 * flag, and the body is a scrolling, padded column with an animated info box, the item card and
 * optional product, personalization and payment sections. showActionButton records for each
 * argument whether it changed, skips its body when nothing changed, and otherwise draws a panel
 * surface around the price-detail content. Both methods open a restart group and, on closing it,
 * register a callback that calls the same method again with the captured arguments.
 */
package app.core;


import java.util.Map;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.ComposablesKt;

public final class DetailItemScreen {
    public static final void showDetailItem(final SubscriptionDetailItem detailItem, final Function1<? super Long, Unit> cancelSubscription, final boolean visible, androidx.compose.ui.Modifier currentDetailItem, Composer composer, int hasError, int $dirty1) {
        Intrinsics.checkNotNullParameter(detailItem, "detailItem");
        Intrinsics.checkNotNullParameter(cancelSubscription, "cancelSubscription");
        Composer composer$iv = composer.startRestartGroup(1195458172);
        // Bit 8 of $dirty1 marks the modifier as left out, which substitutes Modifier.Companion;
        // hasError is passed on to the panel content and to the restart call.
        androidx.compose.ui.Modifier modifier = ($dirty1 & 8) != 0 ? androidx.compose.ui.Modifier.Companion : currentDetailItem;
        boolean composeKeys = ComposerKt.isTraceInProgress();

        // Content of the scaffold's sticky slot, composed as its own keyed lambda so it can be
        // skipped apart from the body.
        class StickyPanelLambda extends Lambda implements Function2 {
            public StickyPanelLambda() {
                super(2);
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                Composer composer2 = (Composer) obj;
                // A masked value of 2 means the caller reported no change; with the composer
                // skipping, the existing group is kept and nothing is emitted again.
                if ((((Number) obj2).intValue() & 11) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    boolean composeKeys2 = ComposerKt.isTraceInProgress();
                    SubscriptionDetailItem p = detailItem;
                    // The panel's visibility follows the item's isCancellable flag. The
                    // visible argument only reaches the panel content.
                    boolean h = p.isCancellable;
                    ExitTransition from = SubscriptionDetailParts.stickyPanelExit();
                    boolean z = visible;
                    int i4 = hasError;
                    Function1<? super Long, Unit> function1 = cancelSubscription;
                    // Only an exit transition is supplied; the inner content lambda receives the
                    // item, visible, hasError and the cancel callback.
                    AnimatedVisibilityKt.AnimatedVisibility(h, null, null, from, "Sticky button panel", (Function3) ComposableLambdaKt.composableLambda(composer2, 2071136089, true, new AnimatedVisibilityContent(p, z, i4, function1)), composer2, 224256, 6);
                }
                return Unit.INSTANCE;
            }
        }

        // Body of the scaffold; it receives the scaffold's content padding as its first argument.
        class ScreenContentLambda extends Lambda implements Function3 {
            public ScreenContentLambda() {
                super(3);
            }

            @Override
            public final Object invoke(Object obj, Object obj2, Object obj3) {
                PaddingValues it = (PaddingValues) obj;
                Composer $composer = (Composer) obj2;
                int i2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(it, "contentPadding");
                // When the padding's change state is not yet known, it is compared now and
                // recorded as 4 (changed) or 2 (same); the body is skipped only when the masked
                // flags show no change and the composer allows skipping.
                if ((((i2 & 14) == 0 ? i2 | ($composer.changed(it) ? 4 : 2) : i2) & 91) == 18 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    boolean composeKeys2 = ComposerKt.isTraceInProgress();
                    // The content padding is applied before verticalScroll, so the scrolling area
                    // sits inside the padding; the scroll state is remembered and starts at 0.
                    androidx.compose.ui.Modifier modifierX = androidx.compose.foundation.ScrollKt.verticalScroll(androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.ui.Modifier.Companion, it), androidx.compose.foundation.ScrollKt.rememberScrollState(0, $composer, 0, 1), true, null, false);
                    float horizontal = 16;
                    // Horizontal padding is 16 on both sides. Top padding is 24 more than
                    // statusBarHeight returns, so an inset of 24 gives 48.
                    androidx.compose.ui.Modifier modifierI = ComposeInterop.modifierPadding(modifierX, horizontal, ComposeInterop.statusBarHeight($composer, 0) + 24, horizontal, 0);
                    // Children are spaced 32 apart vertically and aligned to the start edge.
                    Arrangement.HorizontalOrVertical space = ComposeInterop.arrangementSpacedBy(32);
                    // This group and the next one are closed by the last two endReplaceableGroup
                    // calls, after endNode; the opening and closing order must stay mirrored, or
                    // the composer's group structure is unbalanced.
                    $composer.startReplaceableGroup(-483455358);
                    MeasurePolicy columnMeasurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(space, Alignment.Companion.getStart(), $composer, 0);
                    $composer.startReplaceableGroup(-1323940314);
                    int compoundKeyHash = $composer.getCompoundKeyHash();
                    CompositionLocalMap currentCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
                    ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 factory$iv = ComposeUiNode.Companion.getConstructor();
                    Function3 nodeContent = ComposeLambdas.wrapWithSecondaryContent(modifierI);
                    // The column node can only be emitted into a composer whose applier is a
                    // Applier. Anything else throws before a node is inserted.
                    if (!($composer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    $composer.startReusableNode();
                    // On first composition a new layout node is created; on later passes the
                    // existing node is reused in place.
                    if ($composer.getInserting()) {
                        $composer.createNode(factory$iv);
                    } else {
                        $composer.useNode();
                    }
                    ComposeInterop.set($composer, columnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposeInterop.set($composer, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    kotlin.jvm.functions.Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The composite key hash is written only for a new node or when the remembered
                    // value differs, so an unchanged hash costs no update.
                    if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), compoundKeyHash)) {
                        TextInputHelper.bindFragment(compoundKeyHash, $composer, compoundKeyHash, keyHashSetter);
                    }
                    ComposeHelpers.invokeContent(0, nodeContent, new ComposerUpdater<>($composer), $composer, 2058660585);
                    ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                    SubscriptionDetailItem content$iv = detailItem;
                    // The info box appears only when cancellationInfo is non-null, and it enters with a
                    // scale animation.
                    boolean z2 = content$iv.cancellationInfo != null;
                    EnterTransition enterAnimation = SubscriptionDetailParts.infoBoxEnter();
                    AnimatedVisibilityKt.AnimatedVisibility(columnScope, z2, null, enterAnimation, null, "Info box", (Function3) ComposableLambdaKt.composableLambda($composer, -1176857027, true, new AnimatedContentRenderer(content$iv)), $composer, 1772550, 10);
                    SubscriptionCardContent.ItemCard(content$iv.cardItem, null, $composer, 8, 2);
                    // Each optional section has its own replaceable group, so a section appearing
                    // or vanishing does not shift the slots of the sections after it.
                    $composer.startReplaceableGroup(1992708080);
                    ProductItem productItemC = content$iv.productItem;
                    if (productItemC != null) {
                        SubscriptionDetailParts.ProductItemView(productItemC, null, $composer, 8, 2);
                    }
                    $composer.endReplaceableGroup();
                    $composer.startReplaceableGroup(1992708168);
                    PersonalizationItem personalizationItem = content$iv.personalizationItem;
                    if (personalizationItem != null) {
                        PersonalizationItemViewKt.PersonalizationItem(personalizationItem, null, $composer, 0, 2);
                    }
                    $composer.endReplaceableGroup();
                    $composer.startReplaceableGroup(636340359);
                    PaymentItem consignsGroupUiItem = content$iv.paymentItem;
                    if (consignsGroupUiItem != null) {
                        SubscriptionDetailParts.PaymentItemView(consignsGroupUiItem, null, $composer, 8, 2);
                    }
                    $composer.endReplaceableGroup();
                    $composer.endReplaceableGroup();
                    $composer.endNode();
                    $composer.endReplaceableGroup();
                    $composer.endReplaceableGroup();
                }
                return Unit.INSTANCE;
            }
        }
        // The modifier is filled to full size before it reaches the scaffold; the slot and body
        // lambdas get fixed keys so their state survives recomposition.
        SubscriptionDetailParts.detailScaffold(androidx.compose.foundation.layout.SizeKt.fillMaxSize(modifier, 1.0f), (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambda(composer$iv, 1164900993, true, new StickyPanelLambda()), (Function3) ComposableLambdaKt.composableLambda(composer$iv, -1373434421, true, new ScreenContentLambda()), composer$iv, 0);
        // A null result means there is no scope to restart, so no callback is registered.
        ScopeUpdateScope recomposeScopeEndRestartGroup = composer$iv.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {

            class RecomposeLambda extends Lambda implements Function2 {
                public RecomposeLambda() {
                    super(2);
                }

                @Override
                public final Object invoke(Object obj, Object obj2) {
                    ((Number) obj2).intValue();
                    // Calls the method again with the captured arguments; setting bit 1 in the
                    // flags forces this pass to recompose rather than skip.
                    DetailItemScreen.showDetailItem(detailItem, cancelSubscription, visible, modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(hasError | 1), $dirty1);
                    return Unit.INSTANCE;
                }
            }
            recomposeScopeEndRestartGroup.updateScope(new RecomposeLambda());
        }
    }

    public static final void showActionButton(String actionTextLabel, boolean enabled, Function0<Unit> onPriceDetailClick, Composer composer, int $changed, int $default) {
        int i2;
        Composer composer$iv = composer.startRestartGroup(-1724586508);
        // Each argument has its own flag slot: when the matching $default bit marks it as omitted,
        // the slot gets a fixed value (6, 48, 384); otherwise a change check records 4 or 2, 32 or
        // 16, 256 or 128. With $default 1 and $changed 0, for example, the text slot becomes 6 and
        // the label is set to null before composing.
        int i4 = $default & 1;
        if (i4 != 0) {
            i2 = $changed | 6;
        } else if (($changed & 14) == 0) {
            i2 = ($changed | (composer$iv.changed(actionTextLabel) ? 4 : 2));
        } else {
            i2 = $changed;
        }
        int i5 = $default & 2;
        if (i5 != 0) {
            i2 |= 48;
        } else if (($changed & 112) == 0) {
            i2 = (composer$iv.changed(enabled) ? 32 : 16) | i2;
        }
        int i6 = $default & 4;
        if (i6 != 0) {
            i2 |= 384;
        } else if (($changed & 896) == 0) {
            i2 = (composer$iv.changedInstance(onPriceDetailClick) ? 256 : 128) | i2;
        }
        // 731 covers the three slots, and 146 is 2 + 16 + 128, meaning all three reported no
        // change; only then, and only while the composer is skipping, is the previous output kept.
        if ((i2 & 731) == 146 && composer$iv.getSkipping()) {
            composer$iv.skipToGroupEnd();
        } else {
            // The omitted label is replaced by null only in the composing branch; in the skip
            // branch it keeps the value passed in.
            if (i4 != 0) {
                actionTextLabel = null;
            }
            boolean composeKeys = ComposerKt.isTraceInProgress();
            float f = 8;
            float f2 = 0;
            SubscriptionDetailParts.buttonPanelSurface((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambda(composer$iv, -615464391, true, new PriceDetailContent(actionTextLabel, onPriceDetailClick, i2, enabled)), composer$iv, 6);
        }
        String text$iv = actionTextLabel;
        ScopeUpdateScope recomposeScopeEndRestartGroup = composer$iv.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            // The restart callback receives the original $changed and $default, not the flags
            // computed above, so the checks run again on restart.
            recomposeScopeEndRestartGroup.updateScope(new ClickableContent(text$iv, enabled, onPriceDetailClick, $changed, $default));
        }
    }
}
