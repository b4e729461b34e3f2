package de.rendavia.mticket.buyticket.payment;

import android.content.Context;

import app.core.Payment;

import eos.StringIds;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility to create Categories out of a list of Payment's. All Payment's are put into a
 * category based on whether they are stored or only possible.
 *
 */
public class PaymentCategoryCreator {
    private static final String TAG = "PaymentCategoryCreator";

    /**
     * private constructor due to utility class
     */
    private PaymentCategoryCreator() {
    }

    /**
     * Puts the payment into the first category whose name or type matches, else creates a new one.
     * Name and type both derive from isStored, so at most two categories result. Example: stored
     * A, possible B, stored C gives stored [A, C] and possible [B].
     */
    private static void addPaymentToCategory(Context ctx, List<PaymentCategory> categories, Payment payment) {
        final String groupName = getCategoryName(ctx, payment);
        final int type = getCategoryType(payment);
        boolean added = false;
        for (PaymentCategory category : categories) {
            if (category.getCategorieName().equals(groupName) || category.getType() == type) {
                category.addPayment(payment);
                added = true;
                break;
            }
        }
        if (!added) {
            // The group does not exist, create new one
            final PaymentCategory category = new PaymentCategory(groupName, type);
            category.addPayment(payment);
            categories.add(category);
        }
    }

    /**
     * Categories appear in order of first occurrence. A null list gives an empty result and null
     * entries are skipped. With addAll false, only stored or standalone-storable methods are kept.
     */
    public static ArrayList<PaymentCategory> categorizePayments(final Context ctx, final boolean addAll,
            List<Payment> payments) {
        ArrayList<PaymentCategory> categories = new ArrayList<>();
        if (payments != null) {
            for (final Payment payment : payments) {
                if (payment != null) {
                    if (addAll || payment.isStorableStandalone() || payment.isStored()) {
                        addPaymentToCategory(ctx, categories, payment);
                    }
                }
            }
        }
        return categories;
    }

    /**
     * @return Localized name of the category based on the Payment.
     */
    private static String getCategoryName(Context ctx, Payment payment) {
        if (payment.isStored()) {
            return ctx.getString(StringIds.eos_ms_stored_payments);
        } else {
            return ctx.getString(StringIds.eos_ms_possible_payments);
        }
    }

    /**
     * Derived from the same isStored check as the name, so a category's name and type always
     * agree.
     */
    private static int getCategoryType(Payment payment) {
        if (payment.isStored()) {
            return PaymentCategory.STORED;
        } else {
            return PaymentCategory.POSSIBLE;
        }
    }

}
