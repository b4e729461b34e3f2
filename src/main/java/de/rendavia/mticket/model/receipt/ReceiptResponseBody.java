package de.rendavia.mticket.model.receipt;

import java.util.ArrayList;
import java.util.List;

/**
 * The backend's answer to a receipt request: the receipts.
 */
public class ReceiptResponseBody {
    private List<Receipt> receipt;

    public List<Receipt> getReceipts() {
        return receipt != null ? receipt : new ArrayList<>();
    }
}
