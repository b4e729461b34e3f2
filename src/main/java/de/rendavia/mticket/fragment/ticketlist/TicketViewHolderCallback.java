/*
 * The screen hosting ticket rows implements this interface. TicketRowHelper's long-press items
 * call it to display receipt, product or external-product fragments and to report a successfully
 * saved favorite.
 */
package de.rendavia.mticket.fragment.ticketlist;

import de.rendavia.mticket.buyticket.product.ExternalProductFragment;
import de.rendavia.mticket.buyticket.product.ProductFragment;
import de.rendavia.mticket.fragment.receipt.ReceiptFragment;

public interface TicketViewHolderCallback {

    void showReceiptFragment(ReceiptFragment receiptFragment);

    void showProductFragment(ProductFragment productFragment);

    void showExternalProductFragment(ExternalProductFragment externalProductFragment);

    void onFavoriteSavedSuccess();
}
