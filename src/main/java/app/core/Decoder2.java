/*
 * Declares a zxing barcode decoder that decodes a BinaryBitmap with or without decode hints, and
 * can be reset between decodes.
 */
package app.core;

import java.util.Map;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;

public interface Decoder2 {
    com.google.zxing.Result decode(BinaryBitmap image) throws InvalidBoundsException, CachedException, LightweightException2;

    com.google.zxing.Result decodeWithHints(BinaryBitmap image, Map<DecodeHintType, ?> map) throws InvalidBoundsException, CachedException, LightweightException2;

    void reset();
}
