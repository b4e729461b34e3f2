/*
 * Function-reference adapter: invoking it with a CreditListElement calls onCreditListElement on
 * the stored receiver, cast to CreditListHandler, and returns Unit.
 */
package app.core;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class ScreenCallbackAdapter extends FieldAccessor implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        CreditListElement creditListElement = (CreditListElement) obj;
        Intrinsics.checkNotNullParameter(creditListElement, "p0");
        ((CreditListHandler) this.receiver).onCreditListElement(creditListElement);
        return Unit.INSTANCE;
    }

    /**
     * Every argument goes straight to FieldAccessor; at invoke time the receiver must be a
     * CreditListHandler or the cast throws ClassCastException.
     */
    public ScreenCallbackAdapter(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }
}
