/*
 * Decodes Aztec codes from a binarized image through the ZXing Reader interface. decode runs the
 * detector with its flag false and, if detection or decoding fails, tries once more with the flag
 * true. If both attempts fail, an exception from the first attempt is preferred over the second's.
 * The detected corner points go to an optional point callback from the hints and into the Result,
 * along with the text, the raw bytes, the byte segments and the error-correction level.
 */
package app.core;

import java.util.Map;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.Reader;
import com.google.zxing.ReaderException;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.aztec.AztecDetectorResult;
import com.google.zxing.common.DecoderResult;

/**
 * This implementation can detect and decode Aztec codes in an image.
 */
public final class AztecReader implements Reader {
    /**
     * Delegates with null hints, so no point callback is ever notified.
     */
    @Override
    public Result decode(BinaryBitmap image) {
        return decode(image, null);
    }

    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) {
        try {
            var detector = new AztecDetector(image.getBlackMatrix());

            // Failures from the first pass are stored, not thrown, so the second pass can still
            // run; they also decide which exception the caller finally sees.
            FormatException formatException = null;
            DecoderResult result = null;
            ResultPoint[] points = null;
            NotFoundException notFoundException = null;
            try {
                AztecDetectorResult detectorResult = detector.detect(false);
                points = (ResultPoint[]) detectorResult.points;
                result = new AztecDecoder().decode(detectorResult);
            } catch (NotFoundException e) {
                notFoundException = e;
            } catch (FormatException e) {
                formatException = e;
            }
            // The second pass runs only when the first produced no decoder result.
            if (result == null) {
                try {
                    AztecDetectorResult detectorResult = detector.detect(true);
                    points = (ResultPoint[]) detectorResult.points;
                    result = new AztecDecoder().decode(detectorResult);
                } catch (NotFoundException | FormatException e) {
                    // A not-found from the first pass wins, then a format error from the first
                    // pass; the second pass's own exception is used only when the first raised
                    // neither.
                    ReaderException error = notFoundException != null ? notFoundException : formatException != null ? formatException : e;
                    throw error;
                }
            }

            if (hints != null) {
                ResultPointCallback rpcb = (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
                if (rpcb != null) {
                    // points always belongs to the pass whose decode succeeded, because each pass
                    // assigns it from its own detector result before decoding.
                    for (ResultPoint point : points) {
                        rpcb.foundPossibleResultPoint(point);
                    }
                }
            }

            long timestamp = System.currentTimeMillis();
            var decoderResult = new Result(result.text,
                    result.rawBytes,
                    points,
                    BarcodeFormat.AZTEC,
                    timestamp);
            if (result.byteSegments != null) {
                decoderResult.putMetadata(ResultMetadataType.BYTE_SEGMENTS, result.byteSegments);
            }
            if (result.ecLevel != null) {
                decoderResult.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, result.ecLevel);
            }
            return decoderResult;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Nothing to clear: each decode builds its own detector and decoder.
     */
    @Override
    public void reset() {
    }

    // Rethrows checked reader exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
