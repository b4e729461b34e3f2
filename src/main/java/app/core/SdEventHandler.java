/*
 * Observer2 callback for SepaPaymentMethodDetailFragment values. onChanged casts the value and
 * then throws, so no call returns normally.
 */
package app.core;

public final class SdEventHandler implements Observer2<SepaPaymentMethodDetailFragment> {
    @Override
    public final void onChanged(SepaPaymentMethodDetailFragment event) {
        SepaPaymentMethodDetailFragment sepaPaymentMethodDetailFragment = (SepaPaymentMethodDetailFragment) (Object) event;
        throw null;
    }
}
