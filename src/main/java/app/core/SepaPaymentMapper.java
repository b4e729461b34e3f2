/*
 * Turns a payment item into a SEPA display entry. The entry carries the item's uid, its method,
 * the IBAN and the holder, with a fixed label and icon path.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class SepaPaymentMapper implements ResourceFactory {
    @Override
    public final PaymentInfoItem create(PaymentItem2 paymentItem2) {
        Intrinsics.checkNotNullParameter(paymentItem2, "item");
        PaymentItemValue itemValue = paymentItem2.properties;
        SepaPaymentProperties sepaPaymentProperties;
        // Items whose properties are not SEPA properties fall back to a properties object built
        // with all nulls. An entry is still produced from that empty object.
        if (itemValue instanceof SepaPaymentProperties) {
            sepaPaymentProperties = (SepaPaymentProperties) itemValue;
        } else {
            sepaPaymentProperties = new SepaPaymentProperties(null, null, null);
        }
        String holder = sepaPaymentProperties.getHolder();
        String iban = sepaPaymentProperties.getIban();
        return new PaymentInfoItem(paymentItem2.uid, paymentItem2.method, "SEPA", iban, holder, "icons/payment/sepa.png", 384);
    }
}
