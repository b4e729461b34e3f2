/*
 * Produces barcode content as text: "(01)", then the value formatted by Barcode.formatNumber, then
 * what appendChecksum adds from the recorded start index, all passed to encode(48, ...).
 */
package app.core;

public final class GtinBarcodeContent extends BarcodeContent {
    public GtinBarcodeContent(com.google.zxing.common.BitArray image) {
        super(image);
    }

    @Override
    public final String getContent() throws InvalidBoundsException, LightweightException2 {
        StringBuilder builder = MiscHelpers.newBuilder("(01)");
        int indexBeforeNumber = builder.length();
        Barcode barcode = this.barcode;
        builder.append(Barcode.formatNumber(4, 4, barcode.value));
        appendChecksum(builder, 8, indexBeforeNumber);
        return barcode.encode(48, builder);
    }
}
