package app.core;

/**
 * What the dashboard's items ask of the dashboard screen.
 */
public interface DashboardActions {
    void openProduct(ProductFragment fragment);
    void openExternalProduct(ExternalProductFragment fragment);
    void openReceipt(ReceiptFragment fragment);
    void showEmptyProductList();
    void startTicketDownload();
}
