/*
 * Comparator that moves the payment item whose paymentId equals the selected id to the front.
 */
package app.core;

import java.util.Comparator;
import kotlin.jvm.internal.Intrinsics;

public final class ItemMatchComparator<T> implements Comparator {
    public final String selectedId;

    public ItemMatchComparator(String selectedId) {
        this.selectedId = selectedId;
    }

    // Orders the item matching the selected id before all others.
    @Override
    public final int compare(Object left, Object right) {
        PaymentInfoItem leftItem = (PaymentInfoItem) left;
        PaymentInfoItem rightItem = (PaymentInfoItem) right;
        String str = this.selectedId;
        // Boolean.compare puts false before true, so the match (false) sorts first. Two
        // non-matching items compare equal, and a stable sort keeps their order.
        boolean isDefaultLeft = !Intrinsics.areEqual(leftItem.paymentId, str);
        return Boolean.compare(isDefaultLeft,
                !Intrinsics.areEqual(rightItem.paymentId, str));
    }
}
