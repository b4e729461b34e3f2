/*
 * Observer of SepaPaymentMethodAddFragment values whose onChanged receives each value and casts it
 * to that type.
 */
package app.core;

public final class ResultErrorHandler implements Observer2<SepaPaymentMethodAddFragment> {
    @Override
    public final void onChanged(SepaPaymentMethodAddFragment event) {
        SepaPaymentMethodAddFragment fragment = (SepaPaymentMethodAddFragment) (Object) event;
        throw null;
    }
}
