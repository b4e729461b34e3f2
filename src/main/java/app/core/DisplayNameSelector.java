/*
 * Maps a PaymentInfoItem to its identityText for display, and AccountViewModel uses it for
 * paymentMethods. A null item and a null identityText both yield the empty string, so the result
 * is never null.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DisplayNameSelector extends Lambda implements Function1 {
    public static final DisplayNameSelector INSTANCE = new DisplayNameSelector();

    public DisplayNameSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        String identityText = null;
        PaymentInfoItem item = (PaymentInfoItem) it;
        if (item != null) {
            identityText = item.identityText;
        }

        if (identityText == null) {
            identityText = "";
        }

        return identityText;
    }
}
