/*
 * Observes ReceiptFragment values, receiving each changed item through onChanged.
 */
package app.core;

public final class ActionHandler6 implements Observer2<ReceiptFragment> {

    @Override
    public final void onChanged(ReceiptFragment item) {
        ReceiptFragment receiptFragment = (ReceiptFragment) (Object) item;
        throw null;
    }
}
