/*
 * Gathers every possible result point that a zxing decoder reports into a list, in the order
 * reported. It also wraps luminance sources in a HybridBinarizer-backed BinaryBitmap for decoding.
 */
package app.core;

import java.util.ArrayList;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.HybridBinarizer;

public class ResultPointCollector implements ResultPointCallback {
    /**
     * Never cleared here, so points from successive decodes accumulate.
     */
    public final ArrayList points = new ArrayList();
    public final Decoder2 config;

    public ResultPointCollector(MultiFormatReader multiFormatReader) {
        // Stores the reader under its Decoder2 type.
        this.config = multiFormatReader;
    }

    @Override
    public final void foundPossibleResultPoint(ResultPoint point) {
        this.points.add(point);
    }

    public BinaryBitmap createDecoder(LuminanceSource source) {
        return new BinaryBitmap(new HybridBinarizer(source));
    }
}
