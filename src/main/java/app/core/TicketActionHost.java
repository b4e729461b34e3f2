package app.core;

/**
 * The screen that hosts a ticket list: the ticket views' actions open their follow-up screens
 * through it (the receipt, a rebuy in the shop's product screen, a rebuy of an external product).
 */
public interface TicketActionHost {
    void showReceipt(ReceiptFragment fragment);

    void showProduct(ProductFragment fragment);

    void showExternalProduct(ExternalProductFragment fragment);
}
