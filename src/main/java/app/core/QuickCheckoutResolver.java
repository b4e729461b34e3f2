/*
 * Decides what a quick checkout offers for the current cart. invoke combines the anonymous-product
 * flag, product id, priced cart and the session's auth type into one flow and passes each
 * combination to QuickCheckoutTypeCoroutine. resolve picks a payment from the offered list; when
 * none fits it defers to fallbackResult, which chooses between NoQuickCheckout and
 * ContinueWithoutRegistration from the auth type and two stored preferences.
 */
package app.core;

import java.util.List;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

/**
 * Ermittelt das zu verwendende Payment für den Quick Checkout.
 *
 * Reihenfolge:
 * 1. Gespeichertes bevorzugtes Payment
 * 2. Customer Default Payment
 * 3. System Default Payment
 * 4. Einziges verfügbares Payment
 *
 * Ohne passendes Payment wird das Ergebnis aus dem Kontext abgeleitet.
 */
public final class QuickCheckoutResolver {

    public final SharedPrefsWrapper sharedPrefsWrapper;

    public final MobileShopSession session;

    /**
     * Supplies the quickCheckoutPaymentRepository whose preferred payment id resolve checks first.
     */
    public final QuickCheckoutDependencies paymentMethodManager;

    public QuickCheckoutResolver(
            final SharedPrefsWrapper sharedPrefsWrapper,
            final MobileShopSession session,
            final QuickCheckoutDependencies quickCheckoutPaymentMethodManager
    ) {
        Intrinsics.checkNotNullParameter(sharedPrefsWrapper, "sharedPrefsWrapper");
        Intrinsics.checkNotNullParameter(session, "session");
        Intrinsics.checkNotNullParameter(quickCheckoutPaymentMethodManager, "quickCheckoutPaymentMethodManager");

        this.sharedPrefsWrapper = sharedPrefsWrapper;

        this.session = session;

        this.paymentMethodManager = quickCheckoutPaymentMethodManager;
    }

    public final Flow<QuickCheckoutResult> invoke(Flow<Boolean> productIsAnonymous, Flow<String> productId, Flow<CheckoutTransaction> cartPriceResponse, boolean retry) {
        // combine waits until each of the four flows has emitted once, then emits again whenever
        // any of them emits, reusing the latest values of the others; retry is handed to the
        // transform.
        return FlowKt.combine(productIsAnonymous, productId, cartPriceResponse, session.getAuthTypeFlow(), new QuickCheckoutTypeCoroutine(this, retry, null));
    }

    public final QuickCheckoutResolver.QuickCheckoutResult fallbackResult(AuthType quickCheckoutContext, final boolean currentCartHasAnonymousProduct) {
        // Absent preferences read as "none" and false.
        final String anonymousType = this.sharedPrefsWrapper.getString(PreferenceKey.ANONYMOUS_TYPE, "none");

        final boolean registerForNotifications = sharedPrefsWrapper.getBoolean(PreferenceKey.HAS_USER_CLICKED_ANONYMOUS_PURCHASE_AT_LEAST_ONCE, false);

        // Branches on the auth type's enum ordinal: 0 and 2 give NoQuickCheckout, 1 gives
        // ContinueWithoutRegistration, 3 depends on the preferences, and any other ordinal throws
        // NoWhenBranchMatchedException.
        final int ordinal = quickCheckoutContext.ordinal();

        QuickCheckoutResult result;
        if (ordinal == 0) {
            result = QuickCheckoutResolver.QuickCheckoutResult.NoQuickCheckout.INSTANCE;
        } else if (ordinal == 1) {
            result = new QuickCheckoutResolver.QuickCheckoutResult.ContinueWithoutRegistration(currentCartHasAnonymousProduct);
        } else if (ordinal == 2) {
            result = QuickCheckoutResolver.QuickCheckoutResult.NoQuickCheckout.INSTANCE;
        } else {
            if (ordinal != 3) {
                throw new NoWhenBranchMatchedException();
            }
            // For example, with anonymous type "active_remember" and the clicked-at-least-once
            // preference true the result is NoQuickCheckout; with "none" or false it is
            // ContinueWithoutRegistration carrying the anonymous-product flag.
            if (Intrinsics.areEqual(anonymousType, "active_remember") && registerForNotifications) {
                result = QuickCheckoutResolver.QuickCheckoutResult.NoQuickCheckout.INSTANCE;
            } else {
                result = new QuickCheckoutResolver.QuickCheckoutResult.ContinueWithoutRegistration(currentCartHasAnonymousProduct);
            }
        }

        return result;
    }

    // Ergebnis der Quick-Checkout-Ermittlung
    public abstract static class QuickCheckoutResult {

        /**
         * Carries the chosen payment and the priced cart; equality and hash use both fields.
         */
        public static final class QuickCheckoutAvailable extends QuickCheckoutResult {

            public final Payment payment;

            public final CheckoutTransaction checkoutTransaction;

            public QuickCheckoutAvailable(Payment payment, CheckoutTransaction checkoutTransaction) {
                this.payment = payment;
                this.checkoutTransaction = checkoutTransaction;
            }

            /** The priced cart the quick checkout buys. */
            public final CheckoutTransaction getResponse() {
                return checkoutTransaction;
            }

            @Override
            public final boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof QuickCheckoutAvailable)) {
                    return false;
                }
                QuickCheckoutAvailable other = (QuickCheckoutAvailable) o;
                if (!Intrinsics.areEqual(payment, other.payment)) {
                    return false;
                }
                if (!Intrinsics.areEqual(checkoutTransaction, other.checkoutTransaction)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                // Combines as 31 times the payment hash plus the transaction hash.
                int result = payment.hashCode() * 31;
                return checkoutTransaction.hashCode() + result;
            }

            @Override
            public final String toString() {
                // Labels the transaction as response, matching getResponse.
                return "QuickCheckoutAvailable(payment=" + payment + ", response=" + checkoutTransaction + ")";
            }
        }

        /**
         * Carries only the anonymous-product flag passed into fallbackResult, so two instances are
         * equal exactly when their flags match.
         */
        public static final class ContinueWithoutRegistration extends QuickCheckoutResult {

            public final boolean productIsAnonymous;

            public ContinueWithoutRegistration(boolean productIsAnonymous) {
                this.productIsAnonymous = productIsAnonymous;
            }

            @Override
            public final boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof ContinueWithoutRegistration)) {
                    return false;
                }
                ContinueWithoutRegistration other = (ContinueWithoutRegistration) o;
                return productIsAnonymous == other.productIsAnonymous;
            }

            @Override
            public final int hashCode() {
                return productIsAnonymous ? 1 : 0;
            }

            @Override
            public final String toString() {
                return "ContinueWithoutRegistration(productIsAnonymous=" + productIsAnonymous + ")";
            }
        }

        /**
         * Stateless result shared through INSTANCE; every NoQuickCheckout equals every other, so
         * hashCode returns one fixed value.
         */
        public static final class NoQuickCheckout extends QuickCheckoutResult {
            public static final NoQuickCheckout INSTANCE = new NoQuickCheckout();

            @Override
            public final boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof NoQuickCheckout)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                return 1326275976;
            }

            @Override
            public final String toString() {
                return "NoQuickCheckout";
            }
        }
    }

    /**
     * Each lookup keeps the first matching payment in list order, so duplicates or several
     * defaults resolve to the earliest. A null or empty preferred id skips the first lookup, and
     * an empty list skips all of them and goes straight to fallbackResult.
     */
    public static final QuickCheckoutResult resolve(
            final QuickCheckoutResolver resolver,
            final List<Payment> options,
            final AuthType quickCheckoutContext,
            final boolean currentCartHasAnonymousProduct,
            final CheckoutTransaction checkoutTransaction
    ) {
        final List<Payment> availablePayments = options;

        String preferredId = resolver.paymentMethodManager.quickCheckoutPaymentRepository.getPreferredPaymentId();

        Payment quickCheckoutPayment = null;
        if (preferredId != null && preferredId.length() > 0) {
            for (Payment payment : availablePayments) {
                if (Intrinsics.areEqual(payment.getId(), preferredId)) {
                    quickCheckoutPayment = payment;
                    break;
                }
            }
        }

        // Example: for [A customer default, B system default], preferred id "B" picks B, while a
        // preferred id matching neither falls through here and picks A.
        if (quickCheckoutPayment == null) {
            for (Payment payment : availablePayments) {
                if (payment.isCustomerDefault()) {
                    quickCheckoutPayment = payment;
                    break;
                }
            }
        }

        if (quickCheckoutPayment == null) {
            for (Payment payment : availablePayments) {
                if (payment.isSystemDefault()) {
                    quickCheckoutPayment = payment;
                    break;
                }
            }
        }

        // The sole-entry rule needs exactly one payment: for [A, B] with no id match and no
        // default flags nothing is chosen and fallbackResult decides; for [A] alone, A is used.
        if ((quickCheckoutPayment == null && availablePayments.size() == 1)) {
            quickCheckoutPayment = (Payment) availablePayments.get(0);
        }

        // A chosen payment always yields QuickCheckoutAvailable with the given transaction; auth
        // type and anonymous flag only matter when none was chosen.
        return quickCheckoutPayment != null ?
                (QuickCheckoutResult) (new QuickCheckoutResolver.QuickCheckoutResult.QuickCheckoutAvailable(
                        quickCheckoutPayment,
                        checkoutTransaction
                )) :
                resolver.fallbackResult(quickCheckoutContext, currentCartHasAnonymousProduct);
    }
}
