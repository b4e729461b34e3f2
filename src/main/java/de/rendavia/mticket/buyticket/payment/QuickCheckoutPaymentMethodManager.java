package de.rendavia.mticket.buyticket.payment;

import android.content.Context;

import de.rendavia.mticket.FeatureChecker;
import de.rendavia.mticket.model.cartprice.CartPriceResponse;
import app.core.Payment;
import de.rendavia.mticket.session.MobileShopAuthType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * This class manages and finds the payment to be used in the quick checkout.
 * Executes the needed steps to determine if this payment is a valid one for the
 * quick checkout.
 *
 */
public class QuickCheckoutPaymentMethodManager {

    /**
     * The TAG of the class.
     */
    private static final String TAG = "QuickCheckoutPaymentMethodManager";

    /**
     * Empty constructor because the QuickCheckoutPaymentMethodManager is  a static class.
     */
    private QuickCheckoutPaymentMethodManager() {
    }

    /**
     * Get the customer default payment.
     *
     * @param payments the {@link Payment} list
     * @return Payment The customer default payment, null otherwise.
     */
    private static Payment getCustomerDefaultPayment(final List<Payment> payments) {
        // The first match wins. If several payments are flagged as customer default, the earliest
        // in the list is used.
        for (Payment payment : payments) {
            if (payment.isCustomerDefault()) {
                return payment;
            }
        }
        return null;
    }

    /**
     * Get the manually selected payment by the user.
     *
     * @param payments         the {@link Payment} list
     * @param localPaymentMethodId The locally saved payment method id.
     * @return Payment The selected payment, null otherwise.
     */
    private static Payment getLocalPayment(final List<Payment> payments, final String localPaymentMethodId) {
        // Every payment must have a non-null id, because getId() is dereferenced. The first match
        // in list order is returned.
        for (Payment payment : payments) {
            if (payment.getId().equals(localPaymentMethodId)) {
                return payment;
            }
        }
        return null;
    }

    /**
     * Get the quick checkout payment. The payment is determined by taking the manually selected, the
     * customer default, the system default or the single payment. If none of these options are available
     * null is returned.
     *
     * @param payments         a List of {@link Payment}
     * @param localPaymentMethodId The locally saved payment method id or null if no payment was manually selected by the user.
     * @return Payment the payment to be used in the quick checkout, null if no default payment is set.
     */
    public static Payment getQuickCheckoutPayment(final List<Payment> payments, final String localPaymentMethodId) {
        // Priority order is the manually selected payment, then customer default, then system
        // default, then the only payment. Each step runs only while the result is still null.
        Payment payment = null;

        // An empty stored id counts as no selection. This matches the "" default returned by
        // QuickCheckoutPaymentRepository.getLocalDefaultPaymentId.
        if (localPaymentMethodId != null && !localPaymentMethodId.equals("")) {
            payment = getLocalPayment(payments, localPaymentMethodId);
        }
        if (payment == null) {
            payment = getCustomerDefaultPayment(payments);
        }
        if (payment == null) {
            payment = getSystemDefaultPayment(payments);
        }
        if (payment == null) {
            payment = getSinglePayment(payments);
        }
        return payment;
    }

    /**
     * Get the single payment method available.
     *
     * @param payments the {@link Payment} list
     * @return Payment the default payment. Null if payment is not a single, null otherwise.
     */
    private static Payment getSinglePayment(final List<Payment> payments) {
        // Only a list of exactly one is used as fallback. An empty list or one with two or more
        // entries gives null.
        if (payments.size() == 1) {
            return payments.get(0);
        }
        return null;
    }

    /**
     * Get the system default payment.
     *
     * @param payments the {@link Payment} list
     * @return Payment The system default payment, null otherwise.
     */
    private static Payment getSystemDefaultPayment(final List<Payment> payments) {
        // The first match wins when several payments are flagged as system default.
        for (Payment payment : payments) {
            if (payment.isSystemDefault()) {
                return payment;
            }
        }
        return null;
    }

    /**
     * Validate the given list of payment methods against necessary settings and conditions
     * and return a list of valid quick checkout payment methods.
     *
     * @param paymentMethods the current list of payment methods
     * @param cartPrice      the current {@link CartPriceResponse} object which contains necessary information about
     *                       the current ticket purchase.
     * @return the list of valid quick checkout payment methods
     */
    public static List<Payment> getValidQuickCheckoutPayments(Context context, List<Payment> paymentMethods,
            final CartPriceResponse cartPrice,
            final MobileShopAuthType authType,
            final String currentPaymentMethodId,
            final Boolean fetchedInBackground,
            final String storedCartContext) {

        final QuickBuyValidator quickBuyValidator = new QuickBuyValidator();
        final ArrayList<Payment> suitablePayments = new ArrayList<>();
        // If quick buy is unavailable, the empty list is returned, never null.
        if (quickBuyValidator.isQuickBuyAvailable(authType, fetchedInBackground, currentPaymentMethodId,
                cartPrice, storedCartContext)) {
            for (Payment payment : paymentMethods) {
                // A payment qualifies if it supports quick checkout or is the customer default,
                // has no changeable fields, and is selectable. A null feature availability result
                // throws NullPointerException instead of skipping the payment.
                if ((payment.isQuickCheckoutSupported() || payment.isCustomerDefault())
                        && (!payment.hasAlwaysShownBlock())
                        && payment.isSelectable()) {
                    // status 0: all needed features are available
                    if (Objects.requireNonNull(FeatureChecker.Companion.isAvailable(context, payment.getNeededFeatures()))
                            .getStatus() == 0) {
                        suitablePayments.add(payment);
                    }
                }
            }
        }
        // The result keeps the order of paymentMethods.
        return suitablePayments;
    }
}
