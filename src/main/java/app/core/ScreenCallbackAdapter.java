package app.core;

final class ScreenCallbackAdapter extends FieldAccessor implements pm3 {
    @Override
    public final Object L(Object obj) {
        // Any argument other than a CreditListElement fails this cast; the receiver must be a
        // CreditListHandler.
        CreditListElement creditListElement = (CreditListElement) obj;
        vi4.f(creditListElement, "p0");
        ((CreditListHandler) this.receiver).onCreditListElement(creditListElement);
        return rba.a;
    }

    public ScreenCallbackAdapter(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }
}
