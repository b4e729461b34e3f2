/*
 * Loads a ticket's barcode bytes as a flow of resource-wrapped states.
 */
package app.core;

import kotlinx.coroutines.flow.Flow;

public interface BarcodeLoader {
    Flow<Resource<byte[]>> loadBarcode(TicketKey ticket, AztecCode.Raw barcodeId);
}
