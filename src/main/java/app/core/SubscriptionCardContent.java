/*
 * Compose UI for a subscription detail card. ItemCard passes the item's headline, subtitle and
 * image to TicketCard. As the card body it supplies a column of labeled rows: an invoice date row
 * and a cancellation row, each shown only when its date exists. LabeledRow lays out an icon, a
 * label that takes the free width, and a value in one row. Both functions follow the restart
 * pattern: open a restart group, emit the UI, close the group, then register a lambda that calls
 * the function again with the same arguments.
 */
package app.core;

import android.os.Parcelable;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class SubscriptionCardContent {
    /**
     * i carries the caller's change flags and i2 the default flags; bit 2 of i2 means the modifier
     * was left out.
     */
    public static final void ItemCard(SubscriptionDetailCardItem subscriptionDetailCardItem, androidx.compose.ui.Modifier eVar, Composer composer, int i, int i2) {
        Intrinsics.checkNotNullParameter(subscriptionDetailCardItem, "item");
        Composer item = composer.startRestartGroup(-1275587429);
        // Modifier.Companion is the empty modifier, used when the caller did not pass one.
        if ((i2 & 2) != 0) {
            eVar = androidx.compose.ui.Modifier.Companion;
        }
        boolean composeKeys = ComposerKt.isTraceInProgress();
        // Card body: a column with the invoice date row and the cancellation row.
        final class CountdownRemaining extends Lambda implements Function2 {
            /**
             * Built fresh on each ItemCard call and wrapped by composableLambda under a fixed key,
             * so the body lambda keeps its identity across recompositions.
             */
            public CountdownRemaining() {
                super(2);
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                Composer cardComposer = (Composer) obj;
                // A masked value of 2 while the composer is skipping means the body's inputs are
                // unchanged, so the previous output is reused.
                if ((((Number) obj2).intValue() & 0xb) == 2 && cardComposer.getSkipping()) {
                    cardComposer.skipToGroupEnd();
                } else {
                    boolean innerKeys = ComposerKt.isTraceInProgress();
                    // Rows in the column are spaced 8 apart.
                    Arrangement.HorizontalOrVertical spacing = ComposeInterop.arrangementSpacedBy(8);
                    cardComposer.startReplaceableGroup(-483455358);
                    androidx.compose.ui.Modifier.Companion columnModifier = androidx.compose.ui.Modifier.Companion;
                    // Column children are aligned to the start edge.
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(spacing, Alignment.Companion.getStart(), cardComposer, 0);
                    cardComposer.startReplaceableGroup(-1323940314);
                    int keyHash = cardComposer.getCompoundKeyHash();
                    CompositionLocalMap localMap = cardComposer.getCurrentCompositionLocalMap();
                    ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    kotlin.jvm.functions.Function3 columnContent = ComposeLambdas.wrapWithSecondaryContent(columnModifier);
                    // The column node can only be emitted into an Applier; any other applier
                    // aborts composition here.
                    if (!(cardComposer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    cardComposer.startReusableNode();
                    // Inserting means this position has no node yet, so one is created; otherwise
                    // the existing node is reused.
                    if (cardComposer.getInserting()) {
                        cardComposer.createNode(nodeFactory);
                    } else {
                        cardComposer.useNode();
                    }
                    // The measure policy is passed into the node through its setter, and then the
                    // composition locals.
                    ComposeInterop.set(cardComposer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposeInterop.set(cardComposer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    kotlin.jvm.functions.Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The compound key hash is written only when inserting or when it differs from
                    // the remembered value.
                    if (cardComposer.getInserting() || !Intrinsics.areEqual(cardComposer.rememberedValue(), keyHash)) {
                        TextInputHelper.bindFragment(keyHash, cardComposer, keyHash, setKeyHash);
                    }
                    ComposeHelpers.invokeContent(0, columnContent, new ComposerUpdater<>(cardComposer), cardComposer, 2058660585);
                    SubscriptionDetailCardItem card = subscriptionDetailCardItem;
                    Spannable2 invoiceDate = card.invoiceDate;
                    // Each conditional row sits in its own replaceable group, so slot positions
                    // stay stable whether or not the row is emitted.
                    cardComposer.startReplaceableGroup(2040114239);
                    if (invoiceDate != null) {
                        SubscriptionCardContent.LabeledRow(eos.uptrade.ui_components.R.drawable.eos_ui_ic_calendar_check,
                                new ResourceText(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_mob_subscription__card_invoice_date_label),
                                invoiceDate, cardComposer, 512);
                    }
                    cardComposer.endReplaceableGroup();
                    cardComposer.startReplaceableGroup(-615134625);
                    Spannable2 cancellationDate = card.cancellationDate;
                    if (cancellationDate != null) {
                        int labelRes;
                        // For a cancelled subscription the date gets the cancelled-to label;
                        // otherwise it gets the cancellation-until label.
                        if (card.isCancelled) {
                            Parcelable.Creator<ResourceText> creator = ResourceText.CREATOR;
                            labelRes = de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_mob_subscription__card_cancelled_to_label;
                        } else {
                            Parcelable.Creator<ResourceText> creator = ResourceText.CREATOR;
                            labelRes = de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_mob_subscription__card_cancellation_until_label;
                        }
                        // The close icon is used for both label variants.
                        SubscriptionCardContent.LabeledRow(eos.uptrade.ui_components.R.drawable.eos_ui_ic_close_fill, new ResourceText(labelRes), cancellationDate, cardComposer, 512);
                    }
                    cardComposer.endReplaceableGroup();
                    // These ends close, in reverse order, the groups and the node opened above;
                    // their count must stay matched with the starts whenever rows are added or
                    // removed.
                    cardComposer.endReplaceableGroup();
                    cardComposer.endNode();
                    cardComposer.endReplaceableGroup();
                    cardComposer.endReplaceableGroup();
                }
                return Unit.INSTANCE;
            }
        }
        // ((i << 6) & 7168) moves the modifier's change bits from bits 4 to 6 of i into bits 10 to
        // 12, the slot for TicketCard's fourth argument. For example, i = 0x20 gives 0x800, which
        // is then ORed with 25160.
        TicketCardKt.TicketCard(subscriptionDetailCardItem.headline, subscriptionDetailCardItem.subtitle, subscriptionDetailCardItem.image, eVar, (Function2) ComposableLambdaKt.composableLambda(item, 1279963824, true, new CountdownRemaining()), item, ((i << 6) & 7168) | 25160, 0);
        // A restart lambda is registered only when endRestartGroup returns a scope.
        ScopeUpdateScope endRestartGroup = item.endRestartGroup();
        if (endRestartGroup != null) {
            // Captures the modifier after the default has been applied, while i2 is passed on
            // unchanged, so the same default rule applies on restart.
            androidx.compose.ui.Modifier modifier = eVar;
            final class ItemCardRestart extends Lambda implements Function2 {
                public ItemCardRestart() {
                    super(2);
                }

                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Composer restartComposer = (Composer) obj;
                    ((Number) obj2).intValue();
                    // ORing in 1 sets the force bit, so the restarted call does not skip itself.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                    SubscriptionCardContent.ItemCard(subscriptionDetailCardItem, modifier, restartComposer, changed, i2);
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new ItemCardRestart());
        }
    }

    /**
     * Lays out, in a full-width row, a 20-size icon from drawable id i, the label spannable2 in
     * the weighted middle and the value spannable22 at the end. i2 is only passed on through the
     * restart lambda.
     */
    public static final void LabeledRow(int i, Spannable2 spannable2, Spannable2 spannable22, Composer composer, int i2) {
        Composer item = composer.startRestartGroup(70770763);
        boolean composeKeys = ComposerKt.isTraceInProgress();
        androidx.compose.ui.Modifier eVar = androidx.compose.ui.Modifier.Companion;
        // 20 is used both as the row's padding argument and as the icon size.
        float size = 20;
        androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(ComposeInterop.modifierPadding(eVar, size,
                0.0f), 1.0f);
        Arrangement.HorizontalOrVertical spacing = ComposeInterop.arrangementSpacedBy(8);
        // Row children align to the top, so a multi-line label leaves the icon and the value level
        // with its first line.
        Alignment.Vertical top = Alignment.Companion.getTop();
        item.startReplaceableGroup(693286680);
        MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(spacing, top, item, 0);
        item.startReplaceableGroup(-1323940314);
        int keyHash = item.getCompoundKeyHash();
        CompositionLocalMap localMap = item.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion.getClass();
        kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        kotlin.jvm.functions.Function3 rowContent = ComposeLambdas.wrapWithSecondaryContent(rowModifier);
        if (!(item.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        item.startReusableNode();
        if (item.getInserting()) {
            item.createNode(nodeFactory);
        } else {
            item.useNode();
        }
        ComposeInterop.set(item, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        ComposeInterop.set(item, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        kotlin.jvm.functions.Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (item.getInserting() || !Intrinsics.areEqual(item.rememberedValue(), keyHash)) {
            TextInputHelper.bindFragment(keyHash, item, keyHash, setKeyHash);
        }
        ComposeHelpers.invokeContent(0, rowContent, new ComposerUpdater<>(item), item, 2058660585);
        // The icon modifier applies the size of 20 first and then a padding of 3.
        androidx.compose.ui.Modifier iconModifier = ComposeInterop.modifierPadding(ComposeInterop.modifierSize(eVar, size), 3.0f);
        Painter painter = PainterResources_androidKt.painterResource(i, item, 0);
        AppTheme.INSTANCE.getClass();
        // The icon uses the theme's text color, as both texts do.
        ComposeInterop.icon(painter, null, iconModifier, AppTheme.INSTANCE.getColors(item, 0).textColor, item, 440, 0);
        if (!(1.0f > 0.0)) {
            String s = "invalid weight " + 1.0f + "; must be greater than zero";
            throw new IllegalArgumentException(s.toString());
        }
        // A weight of 1 with fill true makes the label take all the width left after the icon and
        // the value.
        LayoutWeightElement element = new LayoutWeightElement(1.0f, true);
        eVar.then(element);
        String label = ComposeTextUtils.toPlainText(spannable2, item);
        TextStyle labelStyle = AppTheme.INSTANCE.getTypography(item, 0).body;
        ComposeInterop.text(label, element, AppTheme.INSTANCE.getColors(item, 0).textColor, labelStyle, item, 0, 0);
        String value = ComposeTextUtils.toPlainText(spannable22, item);
        TextStyle valueStyle = AppTheme.INSTANCE.getTypography(item, 0).body;
        // The value keeps the plain modifier, so it is measured at its own width.
        ComposeInterop.text(value, eVar, AppTheme.INSTANCE.getColors(item, 0).textColor, valueStyle, item, 0, 0);
        // These ends match the starts above in reverse order, with endNode closing the reusable
        // node.
        item.endReplaceableGroup();
        item.endNode();
        item.endReplaceableGroup();
        item.endReplaceableGroup();
        ScopeUpdateScope endRestartGroup = item.endRestartGroup();
        if (endRestartGroup != null) {
            final class LabeledRowRestart extends Lambda implements Function2 {
                public LabeledRowRestart() {
                    super(2);
                }

                @Override
                public final Object invoke(Object obj, Object obj2) {
                    // Calls LabeledRow again with the same arguments and with the force bit set in
                    // the flags.
                    SubscriptionCardContent.LabeledRow(i, spannable2, spannable22, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new LabeledRowRestart());
        }
    }
}
