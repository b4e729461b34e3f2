package app.core;

public final class ListCardKt {
    /**
     * Does nothing when no click handler was given. Otherwise it passes the item's id to the
     * handler.
     */
    static final class OnClickLambda extends i05 implements nm3 {
        final pm3<? super Long, rba> $onClick;
        final SubscriptionListCardItem $this_ListCard;

        OnClickLambda(SubscriptionListCardItem subscriptionListCardItem, pm3<? super Long, rba> function1) {
            super(0);
            this.$this_ListCard = subscriptionListCardItem;
            this.$onClick = function1;
        }

        @Override
        public final Object b() {
            pm3<? super Long, rba> function1 = this.$onClick;
            if (function1 != null) {
                function1.L(this.$this_ListCard.id);
            }
            return rba.a;
        }

    }

    static final class InfoContentLambda extends i05 implements dn3 {
        final SubscriptionListCardItem $this_ListCard;

        InfoContentLambda(SubscriptionListCardItem subscriptionListCardItem) {
            super(2);
            this.$this_ListCard = subscriptionListCardItem;
        }

        @Override
        public final Object invoke(Object o, Object o1) {
            fe1 composer = (fe1) o;
            // Skips drawing when the composer reports the content unchanged and can skip.
            if ((((Number) o1).intValue() & 11) == 2 && composer.u()) {
                composer.x();
            } else {
                Spannable2 spannable2 = this.$this_ListCard.info;
                // An item with no info draws nothing in this slot.
                if (spannable2 != null) {
                    androidx.compose.ui.e fullWidth = androidx.compose.foundation.layout.f.d(androidx.compose.ui.e.a.c, 1.0f);
                    String text = ComposeTextUtils.toPlainText(spannable2, composer);
                    ci9 style = pw2.c(composer).l;
                    kh9.b(text, fullWidth, pw2.a(composer).q, 0L, null, null, null, 0L, null, new eg9(3), 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65016);
                }
            }
            return rba.a;
        }

    }

    /**
     * Calls ListCard again with the original arguments when its scope is restarted.
     */
    static final class RecomposeLambda extends i05 implements dn3 {
        final SubscriptionListCardItem $this_ListCard;
        final pm3<? super Long, rba> $onClick;
        final androidx.compose.ui.e $modifier;
        final int $changed;
        final int $default;

        RecomposeLambda(SubscriptionListCardItem subscriptionListCardItem, pm3<? super Long, rba> function1, androidx.compose.ui.e modifier, int changed, int defaults) {
            super(2);
            this.$this_ListCard = subscriptionListCardItem;
            this.$onClick = function1;
            this.$modifier = modifier;
            this.$changed = changed;
            this.$default = defaults;
        }

        @Override
        public final Object invoke(Object o, Object o1) {
            fe1 composer = (fe1) o;
            // Bit 1 is forced on in the changed flags for the repeat call.
            ListCard(this.$this_ListCard, this.$onClick, this.$modifier, composer, ro2.d0(this.$changed | 1), this.$default);
            return rba.a;
        }

    }

    /**
     * Draws a card for a list item. The card is clickable only when onClick is non-null.
     */
    public static final void ListCard(SubscriptionListCardItem subscriptionListCardItem, pm3<? super Long, rba> function1, androidx.compose.ui.e modifier, fe1 composer, int changed, int defaults) {
        vi4.f(subscriptionListCardItem, "listCardItem");
        je1 restartGroup = composer.p(-1299300319);
        // Bit 4 of defaults means no modifier was passed, so the default one replaces it. The
        // repeat call then keeps this default.
        if ((defaults & 4) != 0) {
            modifier = androidx.compose.ui.e.a.c;
        }
        // The clickable state follows onClick != null. The lambda is still passed, but it does
        // nothing without a handler.
        androidx.compose.ui.e clickableModifier = androidx.compose.foundation.e.c(if4.k(modifier, v18.a(4)), function1 != null, new OnClickLambda(subscriptionListCardItem, function1), 6);
        CardLayoutKt.CardLayout(subscriptionListCardItem.title, subscriptionListCardItem.subtitle, subscriptionListCardItem.status, clickableModifier, gb1.b(restartGroup, -2054566986, new InfoContentLambda(subscriptionListCardItem)), restartGroup, 25160, 0);
        kq7 scope = restartGroup.Z();
        // With no restart scope, no repeat call is registered.
        if (scope != null) {
            scope.d = new RecomposeLambda(subscriptionListCardItem, function1, modifier, changed, defaults);
        }
    }

}
