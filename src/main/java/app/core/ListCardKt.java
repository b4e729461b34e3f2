/*
 * Renders one subscription list item as a Compose ticket card with the item's info text in a
 * content slot. The card is clickable only when a click callback is given. ListCard opens a
 * restart group, fills in the default modifier, clips and wraps it, then hands headline, subtitle,
 * image and the info slot to TicketCard. OnClickLambda passes the item's subscriptionId to the
 * callback, and InfoContentLambda draws the info text. RecomposeLambda is registered so the
 * runtime can call ListCard again with the same arguments.
 */
package app.core;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ListCardKt {
    static final class OnClickLambda extends Lambda implements Function0 {
        final Function1<? super Long, Unit> $onClick;
        final SubscriptionListCardItem $this_ListCard;

        OnClickLambda(SubscriptionListCardItem subscriptionListCardItem, Function1<? super Long, Unit> function1) {
            super(0);
            this.$this_ListCard = subscriptionListCardItem;
            this.$onClick = function1;
        }

        @Override
        public final Object invoke() {
            Function1<? super Long, Unit> function1 = this.$onClick;
            // The callback may be null; the clickable is then disabled, and this check also makes
            // any call in that state do nothing.
            if (function1 != null) {
                function1.invoke(this.$this_ListCard.subscriptionId);
            }
            return Unit.INSTANCE;
        }

    }

    static final class InfoContentLambda extends Lambda implements kotlin.jvm.functions.Function2 {
        final SubscriptionListCardItem $this_ListCard;

        InfoContentLambda(SubscriptionListCardItem subscriptionListCardItem) {
            super(2);
            this.$this_ListCard = subscriptionListCardItem;
        }

        @Override
        public final Object invoke(Object o, Object o1) {
            Composer composer = (Composer) o;
            // When the masked changed flags equal 2 and the composer allows skipping, the previous
            // slot content is kept and the body is not run again.
            if ((((Number) o1).intValue() & 11) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                Spannable2 spannable2 = this.$this_ListCard.info;
                // A null info leaves the slot empty instead of drawing blank text.
                if (spannable2 != null) {
                    androidx.compose.ui.Modifier fullWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
                    String text = ComposeTextUtils.toPlainText(spannable2, composer);
                    TextStyle style = MaterialTheme.INSTANCE.getTypography(composer, 0).getBodySmall();
                    // Spans are first turned into plain text, then drawn full width and centered
                    // in bodySmall with the color scheme's onSurface color.
                    SubscriptionListInterop.textCentered(text, fullWidth, ComposeInterop.colorSchemeOnSurface(composer, 0), style, composer, 48);
                }
            }
            return Unit.INSTANCE;
        }

    }

    static final class RecomposeLambda extends Lambda implements kotlin.jvm.functions.Function2 {
        final SubscriptionListCardItem $this_ListCard;
        final Function1<? super Long, Unit> $onClick;
        final androidx.compose.ui.Modifier $modifier;
        final int $changed;
        final int $default;

        RecomposeLambda(SubscriptionListCardItem subscriptionListCardItem, Function1<? super Long, Unit> function1, androidx.compose.ui.Modifier modifier, int changed, int defaults) {
            super(2);
            this.$this_ListCard = subscriptionListCardItem;
            this.$onClick = function1;
            this.$modifier = modifier;
            this.$changed = changed;
            this.$default = defaults;
        }

        @Override
        public final Object invoke(Object o, Object o1) {
            Composer composer = (Composer) o;
            // Re-enters ListCard with the captured arguments, passing the original changed flags
            // with the lowest bit set through updateChangedFlags.
            ListCard(this.$this_ListCard, this.$onClick, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$default);
            return Unit.INSTANCE;
        }

    }

    public static final void ListCard(SubscriptionListCardItem subscriptionListCardItem, Function1<? super Long, Unit> function1, androidx.compose.ui.Modifier modifier, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(subscriptionListCardItem, "listCardItem");
        Composer restartGroup = composer.startRestartGroup(-1299300319);
        // The 4 bit of defaults marks the modifier as not supplied, so it falls back to the empty
        // Modifier; on recomposition the same defaults repeat this.
        if ((defaults & 4) != 0) {
            modifier = androidx.compose.ui.Modifier.Companion;
        }
        // The caller's modifier is clipped with RoundedCornerShape(4) and then made clickable,
        // with the click enabled only for a non-null function1.
        androidx.compose.ui.Modifier clickableModifier = ComposeInterop.modifierClickable(ClipKt.clip(modifier, RoundedCornerShapeKt.RoundedCornerShape(4)), function1 != null, new OnClickLambda(subscriptionListCardItem, function1));
        TicketCardKt.TicketCard(subscriptionListCardItem.headline, subscriptionListCardItem.subtitle, subscriptionListCardItem.image, clickableModifier, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-2054566986, true, new InfoContentLambda(subscriptionListCardItem), restartGroup, 0), restartGroup, 25160, 0);
        // A null scope means the runtime asked for no restart callback for this group, so none is
        // registered.
        ScopeUpdateScope scope = restartGroup.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RecomposeLambda(subscriptionListCardItem, function1, modifier, changed, defaults));
        }
    }

}
