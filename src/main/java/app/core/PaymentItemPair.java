/*
 * Pairs two payment list-item views as a ButtonBinding. Both views are held in public final fields
 * so callers can reach them directly.
 */
package app.core;

import eos.uptrade.ui_components.EosUiListItemPayment;

public final class PaymentItemPair implements ButtonBinding {
    public final EosUiListItemPayment firstItem;
    public final EosUiListItemPayment secondItem;

    public PaymentItemPair(EosUiListItemPayment firstItem, EosUiListItemPayment secondItem) {
        this.firstItem = firstItem;
        this.secondItem = secondItem;
    }
}
