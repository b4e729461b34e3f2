/*
 * Decides which payment method to preselect and whether a payment can be used. When the list has a
 * single payment, that payment is chosen if it is available. Otherwise the first available payment
 * marked as the customer default is chosen. A payment is available when it is selectable and the
 * feature check for its needed features reports status 0.
 */
package de.rendavia.mticket.buyticket.payment;

import android.content.Context;

import de.rendavia.mticket.FeatureChecker;
import de.rendavia.mticket.common.ListUtils;
import app.core.Payment;

import java.util.List;

public class PaymentMethodHandler {

    private PaymentMethodHandler() {
        // Utility class, not to be instantiated.
    }

    /**
     * Scans in list order and returns the first payment that is both the customer default and
     * available, or null for a null list or no match.
     */
    private static Payment getCustomerDefaultPaymentMethod(Context context, List<Payment> payments) {
        if (payments == null) {
            return null;
        }
        for (Payment payment : payments) {
            if (payment.isCustomerDefault() && isPaymentAvailable(context, payment)) {
                return payment;
            }
        }
        return null;
    }

    public static Payment getPreselectedPayment(Context context, List<Payment> payments) {
        if (ListUtils.isListEmpty(payments)) {
            return null;
        }
        // With one payment the customer-default flag is ignored: a single selectable payment with
        // all features present is preselected, while two payments with no default give null.
        if (payments.size() == 1) {
            final Payment payment = payments.get(0);
            if (isPaymentAvailable(context, payment)) {
                return payment;
            }
        } else if (hasDefaultPaymentMethod(context, payments)) {
            return getCustomerDefaultPaymentMethod(context, payments);
        }
        return null;
    }

    private static boolean hasDefaultPaymentMethod(Context context, List<Payment> payments) {
        return getCustomerDefaultPaymentMethod(context, payments) != null;
    }

    /**
     * The payment must be non-null, since it is dereferenced at once.
     */
    public static boolean isPaymentAvailable(Context context, Payment payment) {
        if (!payment.isSelectable()) {
            return false;
        }
        // a status of 0 means all needed features are available
        return FeatureChecker.Companion
                .isAvailable(context, payment.getNeededFeatures())
                .getStatus()
                == 0;
    }
}
