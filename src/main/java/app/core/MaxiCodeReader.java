/*
 * Decodes a MaxiCode symbol from a binarized image in three steps. It finds the bounding box of
 * all black pixels, resamples that box onto the 30 by 33 module grid of the MaxiCode standard,
 * then passes the grid to the held MaxiCodeDecoder. The decoded content becomes a ZXing Result
 * with no result points, tagged with the MaxiCode format and, when present, an error correction
 * level. decode without hints simply calls decodeWithHints with null hints.
 */
package app.core;

import java.util.Map;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.common.BitMatrix;

public final class MaxiCodeReader implements Decoder2 {
    public static final Point2D[] EMPTY_RESULT_POINTS = new Point2D[0];

    public final MaxiCodeDecoder decoder = new MaxiCodeDecoder(0);

    @Override
    public final void reset() {
        // do nothing
    }

    /**
     * Locates and decodes a MaxiCode in an image.
     *
     * @return the decoded result
     * @throws InvalidBoundsException if a MaxiCode cannot be found
     */
    @Override
    public final com.google.zxing.Result decode(final BinaryBitmap image) throws InvalidBoundsException {
        return decodeWithHints(image, null);
    }

    @Override
    public final com.google.zxing.Result decodeWithHints(final BinaryBitmap image,
                                      final Map<DecodeHintType, ?> hints)
            throws InvalidBoundsException {

        BitMatrix matrix = image.getBlackMatrix();

        // left and top start past the last pixel, and right and bottom start at -1. A matrix with
        // no black bit therefore leaves right < left, and the box is rejected below.
        int left = matrix.width;
        int top = matrix.height;
        int right = -1;
        int bottom = -1;
        for (int y = 0; y < matrix.height; y++) {
            for (int x32 = 0; x32 < matrix.rowSize; x32++) {
                int theBits = matrix.bits[y * matrix.rowSize + x32];
                if (theBits != 0) {
                    if (y < top) {
                        top = y;
                    }
                    if (y > bottom) {
                        bottom = y;
                    }
                    // theBits is non-zero, so both scans end. Shifting left by 31 minus bit keeps
                    // only positions 0 up to bit, so the first non-zero result marks the lowest
                    // set bit; for example, word 2 with lowest bit 3 gives x = 2 * 32 + 3 = 67.
                    int bit = 0;
                    while (((theBits << (31 - bit)) & 0x0FFFFFFFF) == 0) {
                        ++bit;
                    }
                    int an = (x32 << 5) + bit;
                    if (an < left) {
                        left = an;
                    }
                    // Scanning down from bit 31 with an unsigned shift finds the highest set bit,
                    // which gives the right edge for this word.
                    bit = 31;
                    while (theBits >>> bit == 0) {
                        --bit;
                    }
                    an = (x32 << 5) + bit;
                    if (an > right) {
                        right = an;
                    }
                }
            }
        }

        // The box is stored as left, top, width, height, with inclusive counts, so a single black
        // pixel gives a 1 by 1 box.
        int[] enclosingRectangle = right < left || bottom < top ? null :
                new int[]{left, top, right - left + 1, bottom - top + 1};

        if (enclosingRectangle == null) {
            throw InvalidBoundsException.INSTANCE;
        }

        int width = 30;
        int height = 33;
        int enclosingWidth = enclosingRectangle[2];
        int enclosingHeight = enclosingRectangle[3];

        BitMatrix bits = new BitMatrix(width, height);
        for (int y = 0; y < height; y++) {
            // Each module is sampled near its centre: with an enclosing height of 66, row 0 reads
            // image row top + 1 and row 1 reads top + 3.
            int iy = enclosingRectangle[1] + (y * enclosingHeight + enclosingHeight / 2) / height;
            for (int x = 0; x < width; x++) {
                // Odd rows shift half a module to the right, following the staggered MaxiCode
                // layout. With an enclosing width of 60, column 0 reads left + 1 on even rows and
                // left + 2 on odd rows.
                int ix = enclosingRectangle[0] +
                        (x * enclosingWidth + enclosingWidth / 2 + (y & 0x01) * enclosingWidth / 2) / width;
                if (matrix.get(ix, iy)) {
                    bits.set(x, y);
                }
            }
        }

        ContentPart result = decoder.decode(bits, hints);
        com.google.zxing.Result scanResult = new com.google.zxing.Result(result.contentType, result.bytes, EMPTY_RESULT_POINTS,
                                                 BarcodeFormat.MAXICODE);
        // The decoder result's fileName value is attached as error correction level metadata, and
        // nothing is attached when it is null.
        String ecLevel = result.fileName;
        if (ecLevel != null) {
            scanResult.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return scanResult;
    }

}
