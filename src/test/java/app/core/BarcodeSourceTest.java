package app.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A ticket's dynamic barcode source built without the placeholder's default bit. */
public class BarcodeSourceTest {

    @Test
    public void aDynamicBarcodeWithoutThePlaceholderBitKeepsTheAztecPlaceholder() {
        BarcodeSource.DynamicBarcode barcode =
                new BarcodeSource.DynamicBarcode(new AztecCode.Raw(new byte[] {1, 2, 3}), TicketKey.Default.INSTANCE, true, 0);
        assertEquals("aztec_barcode", barcode.placeHolder);
        assertEquals(true, barcode.fallbackAllowed);
    }
}
