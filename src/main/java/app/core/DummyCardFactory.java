/*
 * Turns any payment item into a placeholder info item labelled Dummy. It keeps the item's uid and
 * method and uses a credit-card icon path.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class DummyCardFactory implements ResourceFactory {
    public DummyCardFactory() {
    }

    @Override
    public final PaymentInfoItem create(PaymentItem2 item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return new PaymentInfoItem(item.uid, item.method, "Dummy", null, null, "icons/payment/cc.png", 440);
    }
}
