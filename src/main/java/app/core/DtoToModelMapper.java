/*
 * Maps a payment item to its properties and is shared as a one-argument function through its
 * singleton instance. A SEPA item yields its holder, IBAN and BIC; any other item yields the
 * shared empty value.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DtoToModelMapper extends Lambda implements Function1 {
    public static final DtoToModelMapper instance = new DtoToModelMapper();

    public DtoToModelMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object input) {
        PaymentItem3 paymentItem = (PaymentItem3) input;
        Intrinsics.checkNotNullParameter(paymentItem, "dto");

        boolean flag;
        if (paymentItem instanceof SepaPaymentItemDto) {
            flag = true;
        } else {
            flag = false;
        }

        // The empty value is the default and only the SEPA branch replaces it; a null input has
        // already failed the not-null check with a NullPointerException.
        Object value = EmptyPaymentItemValue.INSTANCE;
        if (flag) {
            SepaPaymentItemDto sepaItem = paymentItem instanceof SepaPaymentItemDto ? (SepaPaymentItemDto) paymentItem : null;
            if (sepaItem != null) {
                value = new SepaPaymentProperties(
                    sepaItem.getHolder(),
                    sepaItem.getIban(),
                    sepaItem.getBic()
                );
            }
        }

        return value;
    }
}
