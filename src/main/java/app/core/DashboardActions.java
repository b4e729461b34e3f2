/*
 * The three show methods inherited from TicketActionHost default to the matching open method, so
 * an implementer writes only the open methods and showEmptyProductList.
 */
package app.core;

/**
 * What the dashboard's items ask of the dashboard screen.
 */
public interface DashboardActions extends TicketActionHost {
    void openProduct(ProductFragment fragment);
    void openExternalProduct(ExternalProductFragment fragment);
    void openReceipt(ReceiptFragment fragment);
    void showEmptyProductList();

    /**
     * Overriding a show method in an implementer bypasses this forwarding to its open method.
     */
    @Override
    default void showProduct(ProductFragment fragment) {
        openProduct(fragment);
    }

    @Override
    default void showExternalProduct(ExternalProductFragment fragment) {
        openExternalProduct(fragment);
    }

    @Override
    default void showReceipt(ReceiptFragment fragment) {
        openReceipt(fragment);
    }
}
