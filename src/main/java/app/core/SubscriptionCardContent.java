package app.core;

import android.os.Parcelable;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.node.UiApplier;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class SubscriptionCardContent {
    /**
     * Renders a subscription card with headline, subtitle and image, and a body listing invoice
     * and cancellation dates when present.
     */
    public static final void ItemCard(SubscriptionDetailCardItem subscriptionDetailCardItem, androidx.compose.ui.Modifier eVar, Composer composer, int i, int i2) {
        Intrinsics.checkNotNullParameter(subscriptionDetailCardItem, "item");
        ComposerImpl item = composer.getItem(-1275587429);
        // Bit 2 of i2 marks the modifier as not supplied; it then falls back to the plain
        // modifier.
        if ((i2 & 2) != 0) {
            eVar = androidx.compose.ui.Modifier.Companion;
        }
        boolean composeKeys = ComposerKt.isTraceInProgress();
        // Card body: a column with the invoice date row and the cancellation row.
        final class CountdownRemaining extends Lambda implements Function2 {
            public CountdownRemaining() {
                super(2);
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                Composer cardComposer = (Composer) obj;
                // Only the low change bits are inspected; the body is skipped when they report no
                // change and skipping is allowed.
                if ((((Number) obj2).intValue() & 0xb) == 2 && cardComposer.getSkipping()) {
                    cardComposer.skipToGroupEnd();
                } else {
                    boolean innerKeys = ComposerKt.isTraceInProgress();
                    Arrangements.Spacing spacing = Arrangements.spacedBy(8);
                    cardComposer.setIndex(-483455358);
                    androidx.compose.ui.Modifier.Companion columnModifier = androidx.compose.ui.Modifier.Companion;
                    LayoutPolicy measurePolicy = ColumnMeasure.columnMeasurePolicy(spacing, ((Alignment2.Alignments) null).start, cardComposer);
                    cardComposer.setIndex(-1323940314);
                    int keyHash = cardComposer.getCompoundKeyHash();
                    LocalValueMap localMap = cardComposer.getCurrentLocalMap();
                    UiNode.COMPANION.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory = UiNode.Setters.nodeFactory;
                    ComposableContent columnContent = LayoutModifiers.materializerOf(columnModifier);
                    // The column node can only be emitted into a UiApplier; any other applier
                    // aborts composition here.
                    if (!(cardComposer.getApplier() instanceof UiApplier)) {
                        ComposeErrors.invalidApplier();
                        throw null;
                    }
                    cardComposer.startReusableNode();
                    // New nodes are created while inserting; on recomposition the existing node is
                    // reused.
                    if (cardComposer.getInserting()) {
                        cardComposer.createNode(nodeFactory);
                    } else {
                        cardComposer.useNode();
                    }
                    NodeUpdater.set(cardComposer, measurePolicy, UiNode.Setters.setMeasurePolicy);
                    NodeUpdater.set(cardComposer, localMap, UiNode.Setters.setLocalMap);
                    UiNode.Setters.KeyHashSetter setKeyHash = UiNode.Setters.setCompositeKeyHash;
                    // The key hash is written on insert or when it differs from the stored slot,
                    // avoiding needless node updates.
                    if (cardComposer.getInserting() || !Intrinsics.areEqual(cardComposer.nextSlot(), keyHash)) {
                        ComposeNodeHelpers.updateKeyHash(keyHash, cardComposer, keyHash, setKeyHash);
                    }
                    SkippableContent.render(0, columnContent, new SkippableUpdater<>(cardComposer), cardComposer, 2058660585);
                    SubscriptionDetailCardItem card = subscriptionDetailCardItem;
                    Spannable2 invoiceDate = card.invoiceDate;
                    cardComposer.setIndex(2040114239);
                    // Each row is optional: a null date omits the row rather than showing an empty
                    // value.
                    if (invoiceDate != null) {
                        SubscriptionCardContent.LabeledRow(eos.uptrade.ui_components.R.drawable.eos_ui_ic_calendar_check,
                                new ResourceSpannable(de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_mob_subscription__card_invoice_date_label),
                                invoiceDate, cardComposer, 512);
                    }
                    cardComposer.onStop();
                    cardComposer.setIndex(-615134625);
                    Spannable2 cancellationDate = card.cancellationDate;
                    if (cancellationDate != null) {
                        int labelRes;
                        // Cancelled subscriptions show the cancelled-to label; otherwise the date
                        // is labelled as the cancellation deadline.
                        if (card.cancelled) {
                            Parcelable.Creator<ResourceSpannable> creator = ResourceSpannable.CREATOR;
                            labelRes = de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_mob_subscription__card_cancelled_to_label;
                        } else {
                            Parcelable.Creator<ResourceSpannable> creator = ResourceSpannable.CREATOR;
                            labelRes = de.allavan.uptrade.android.fahrinfo.stuttgart.R.string.eos_mob_subscription__card_cancellation_until_label;
                        }
                        SubscriptionCardContent.LabeledRow(eos.uptrade.ui_components.R.drawable.eos_ui_ic_close_fill, new ResourceSpannable(labelRes), cancellationDate, cardComposer, 512);
                    }
                    // These ends must match the groups and node started above in count and order;
                    // adding or dropping one breaks the slot table.
                    cardComposer.onStop();
                    cardComposer.onStop();
                    cardComposer.endNode();
                    cardComposer.onStop();
                    cardComposer.onStop();
                }
                return Unit.INSTANCE;
            }
        }
        // The body lambda is remembered under a fixed key so it is kept across recompositions.
        TicketCardKt.TicketCard(subscriptionDetailCardItem.headline, subscriptionDetailCardItem.subtitle, subscriptionDetailCardItem.image, eVar, ComposableLambdaKt.composableLambda(item, 1279963824, true, new CountdownRemaining()), item, ((i << 6) & 7168) | 25160, 0);
        RecomposeScope endRestartGroup = item.endRestartGroup();
        if (endRestartGroup != null) {
            androidx.compose.ui.Modifier modifier = eVar;
            final class ItemCardRestart extends Lambda implements Function2 {
                public ItemCardRestart() {
                    super(2);
                }

                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Composer restartComposer = (Composer) obj;
                    ((Number) obj2).intValue();
                    // Restart re-invokes ItemCard with the same item, modifier and defaults
                    // bitmask, plus refreshed change flags.
                    int changed = FareFormatter.updateChangedFlags(i | 1);
                    SubscriptionCardContent.ItemCard(subscriptionDetailCardItem, modifier, restartComposer, changed, i2);
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.block = new ItemCardRestart();
        }
    }

    /**
     * Row of icon, label and value; the label takes the spare width and the value keeps its
     * natural width.
     */
    public static final void LabeledRow(int i, Spannable2 spannable2, Spannable2 spannable22, Composer composer, int i2) {
        ComposerImpl item = composer.getItem(70770763);
        boolean composeKeys = ComposerKt.isTraceInProgress();
        androidx.compose.ui.Modifier eVar = androidx.compose.ui.Modifier.Companion;
        // Size 20 is shared by the row modifier and the icon modifier.
        float size = 20;
        androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.foundation.layout.f.f(eVar, size,
                0.0f, 2), 1.0f);
        Arrangements.Spacing spacing = Arrangements.spacedBy(8);
        AxisAlignment.Vertical top = ((Alignment2.Alignments) null).top;
        item.setIndex(693286680);
        LayoutPolicy measurePolicy = RowMeasure.rowMeasurePolicy(spacing, top, item);
        item.setIndex(-1323940314);
        int keyHash = item.compoundKeyHash;
        LocalValueMap localMap = item.currentLocalMap();
        UiNode.COMPANION.getClass();
        kotlin.jvm.functions.Function0 nodeFactory = UiNode.Setters.nodeFactory;
        ComposableContent rowContent = LayoutModifiers.materializerOf(rowModifier);
        // Same applier requirement as the card column.
        if (!(item.applier instanceof UiApplier)) {
            ComposeErrors.invalidApplier();
            throw null;
        }
        item.startReusableNode();
        if (item.inserting) {
            item.createNode(nodeFactory);
        } else {
            item.useNode();
        }
        NodeUpdater.set(item, measurePolicy, UiNode.Setters.setMeasurePolicy);
        NodeUpdater.set(item, localMap, UiNode.Setters.setLocalMap);
        UiNode.Setters.KeyHashSetter setKeyHash = UiNode.Setters.setCompositeKeyHash;
        // The key hash is rewritten only on insert or when it changed.
        if (item.inserting || !Intrinsics.areEqual(item.rememberedValue(), keyHash)) {
            ComposeHelpers.updateKeyHash(keyHash, item, keyHash, setKeyHash);
        }
        SkippableContent.renderInto(0, rowContent, new SkippableUpdater<>(item), item, 2058660585);
        androidx.compose.ui.Modifier iconModifier = ComposeInterop.modifierPadding(ComposeInterop.modifierSize(eVar, size), 3);
        ImagePainter painter = PainterResources_androidKt.painterResource(i, item, 0);
        Theme.INSTANCE.getClass();
        IconComposables.icon(painter, null, iconModifier, Theme.colors(item).iconColor, item, 440, 0);
        if (!(1.0f > 0.0)) {
            String s = Strings.concat("invalid weight ", 1.0f, "; must be greater than zero");
            throw new IllegalArgumentException(s.toString());
        }
        // Weight 1 with fill lets the label stretch and push the value to the row end.
        LayoutWeightElement element = new LayoutWeightElement(1.0f, true);
        eVar.g(element);
        String label = ComposeTextUtils.toPlainText(spannable2, item);
        TextStyleSpec labelStyle = Theme.typography(item).bodyStyle;
        TextComposables2.Text(label, element, Theme.colors(item).textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, item, 0, 0, 65528);
        String value = ComposeTextUtils.toPlainText(spannable22, item);
        TextStyleSpec valueStyle = Theme.typography(item).bodyStyle;
        // The value text gets no weight modifier, so it takes only the width it needs.
        TextComposables2.Text(value, null, Theme.colors(item).textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, valueStyle, item, 0, 0, 65530);
        // These four ends close the row groups and node in the reverse order they were opened.
        item.end(false);
        item.end(true);
        item.end(false);
        item.end(false);
        RecomposeScope endRestartGroup = item.endRestartGroup();
        if (endRestartGroup != null) {
            // Restart re-renders the row with the same icon, texts and flags.
            endRestartGroup.block = new LabeledRowRestart(i, spannable2, spannable22, i2);
        }
    }
}
