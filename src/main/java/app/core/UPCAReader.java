/*
 * Reads UPC-A barcodes by delegating every decode to an EAN-13 reader and rewriting the result. A
 * UPC-A symbol is the EAN-13 symbol with a leading zero, so toUpcA keeps only results whose text
 * starts with '0', drops that digit and retags the format. decodeMiddle is passed through without
 * that conversion.
 */
package app.core;

import java.util.Map;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.oned.OneDReader;

public final class UPCAReader extends OneDReader {
    public final Ean13Reader ean13Reader = new Ean13Reader();

    // A UPC-A code is an EAN-13 code with a leading zero.
    public static com.google.zxing.Result toUpcA(com.google.zxing.Result result) throws LightweightException2 {
        String text = result.text;
        if (text.charAt(0) != '0') {
            throw LightweightException2.getInstance();
        }
        // Raw bytes are set to null, while result points carry over unchanged from the EAN-13
        // result.
        com.google.zxing.Result upcaResult = new com.google.zxing.Result(text.substring(1), null, result.resultPoints, BarcodeFormat.UPC_A);
        Map<ResultMetadataType, Object> metadata = result.metadata;
        if (metadata != null) {
            // Copies all metadata from the EAN-13 result so that information is kept.
            upcaResult.putAllMetadata(metadata);
        }
        return upcaResult;
    }

    @Override
    public final com.google.zxing.Result decode(BinaryBitmap binaryBitmap) throws InvalidBoundsException, LightweightException2 {
        // Passing null hints makes this the same as the two-argument decode with no hints.
        return toUpcA(this.ean13Reader.decode(binaryBitmap, null));
    }

    @Override
    public final com.google.zxing.Result decode(BinaryBitmap binaryBitmap, Map<DecodeHintType, ?> map) throws InvalidBoundsException, LightweightException2 {
        return toUpcA(this.ean13Reader.decode(binaryBitmap, map));
    }

    @Override
    public final com.google.zxing.Result decodeRow(int rowNumber, BitArray row, Map<DecodeHintType, ?> hints) throws InvalidBoundsException, CachedException, LightweightException2 {
        return toUpcA(this.ean13Reader.decodeRow(rowNumber, row, hints));
    }

    @Override
    public final int decodeMiddle(BitArray row, int[] startGuardRange, StringBuilder resultString) throws InvalidBoundsException {
        // Only appends middle digits and returns the EAN-13 reader's end offset, so resultString
        // still holds the leading zero here.
        return this.ean13Reader.decodeMiddle(row, startGuardRange, resultString);
    }

    @Override
    public final com.google.zxing.Result decodeRow(int rowNumber, BitArray row, int[] startGuardRange, Map<DecodeHintType, ?> hints) throws InvalidBoundsException, CachedException, LightweightException2 {
        return toUpcA(this.ean13Reader.decodeRow(rowNumber, row, startGuardRange, hints));
    }

    @Override
    public final BarcodeFormat getBarcodeFormat() {
        // Reports UPC_A even though the work is done by the EAN-13 reader.
        return BarcodeFormat.UPC_A;
    }
}
