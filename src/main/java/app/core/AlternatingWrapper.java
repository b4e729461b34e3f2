/*
 * Supplies the binarized bitmap for a ResultPointCollector, switching on each call between the
 * source image and its luminance-inverted copy, with the switch state held in a public field.
 */
package app.core;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.InvertedLuminanceSource;
import com.google.zxing.LuminanceSource;
import com.google.zxing.common.HybridBinarizer;

public final class AlternatingWrapper extends ResultPointCollector {
    /**
     * Starts false, so the first call returns the plain image and the second returns the inverted
     * one.
     */
    public boolean toggle;

    public AlternatingWrapper(MultiFormatReader decoder) {
        super(decoder);
    }

    // Alternates between the inverted and the plain image on each call.
    @Override
    public final BinaryBitmap createDecoder(LuminanceSource source) {
        if (toggle) {
            toggle = false;
            BinaryBitmap binaryBitmap2 = new BinaryBitmap(new HybridBinarizer(new InvertedLuminanceSource(source)));
            return binaryBitmap2;
        }
        toggle = true;
        return new BinaryBitmap(new HybridBinarizer(source));
    }
}
