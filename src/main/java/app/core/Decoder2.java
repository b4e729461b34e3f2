package app.core;

import java.util.Map;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;

public interface Decoder2 {
    ScanResult2 decode(BinaryBitmap image) throws InvalidBoundsException, CachedException, LightweightException2;

    /**
     * Works like decode, but also takes a map of DecodeHintType hints.
     */
    ScanResult2 decodeWithHints(BinaryBitmap image, Map<DecodeHintType, ?> map) throws InvalidBoundsException, CachedException, LightweightException2;

    void reset();
}
