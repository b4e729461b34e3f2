package app.core;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultMetadataType;

public abstract class AbstractBarcodeReader implements Decoder2 {

    /**
     * Records the size of successive runs of white and black pixels in a row, starting at a given point.
     * The values are recorded in the given array, and the number of runs recorded is equal to the size
     * of the array. If the row starts on a white pixel at the given start point, then the first count
     * recorded is the run of white pixels starting from that point; likewise it is the count of a run
     * of black pixels if the row begin on a black pixels at that point.
     *
     * @param row bit row being read
     * @param start offset into row to start at
     * @param counters array into which to record counts
     * @throws InvalidBoundsException if counters cannot be filled entirely from row before running out of pixels
     */
    public static void recordPattern(int start, BinaryBitmap row, int[] counters) throws InvalidBoundsException {
        int numCounters = counters.length;
        // Counters are cleared first, because runs cut short by the end of the row still count
        // from zero.
        Arrays.fill(counters, 0, numCounters, 0);
        int end = row.size;
        if (start >= end) {
            throw InvalidBoundsException.INSTANCE;
        }
        // isWhite is the opposite of the start pixel, so row.get(i) != isWhite holds while pixels
        // continue the current run.
        boolean isWhite = !row.get(start);
        int counterPosition = 0;
        int i = start;
        while (i < end) {
            if (row.get(i) != isWhite) {
                counters[counterPosition]++;
            } else {
                counterPosition++;
                if (counterPosition == numCounters) {
                    // The break leaves i on the first pixel after the last counted run.
                    break;
                } else {
                    counters[counterPosition] = 1;
                    isWhite = !isWhite;
                }
            }
            i++;
        }
        // This succeeds if every run was closed by a colour change, or if the last run ends
        // exactly at the row end. With 3 counters, position 2 with i == end passes.
        if (!(counterPosition == numCounters || (counterPosition == numCounters - 1 && i == end))) {
            throw InvalidBoundsException.INSTANCE;
        }
    }

    /**
     * <p>Determines how closely a set of observed counts of runs of black/white values matches a given
     * target pattern. This is reported as the ratio of the total variance from the expected pattern
     * proportions across all pixels in the pattern, to the length of the pattern.</p>
     *
     * @param counters observed counters
     * @param pattern expected pattern
     * @param maxIndividualVariance The most any counter can differ before we give up
     * @return ratio of total variance between counters and pattern compared to total pattern size
     */
    public static float computeErrorRatio(int[] counters, int[] pattern, float maxIndividualVariance) {
        // pattern must have at least as many entries as counters.
        int numCounters = counters.length;
        int totalCount = 0;
        int patternCount = 0;
        for (int i = 0; i < numCounters; i++) {
            totalCount += counters[i];
            patternCount += pattern[i];
        }
        if (totalCount < patternCount) {
            // If we don't even have one pixel per unit of bar width, assume this is too small
            // to reliably match, so fail:
            return Float.POSITIVE_INFINITY;
        }

        // Worked example: counts summing to 20 against a pattern summing to 10 give 2.0, so a
        // limit of 0.5 becomes 1.0 pixel. A counter of 5 with a pattern of 2 is 1 pixel off.
        float unitBarWidth = (float) totalCount / (float) patternCount;
        maxIndividualVariance *= unitBarWidth;
        float totalVariance = 0.0f;
        for (int i = 0; i < numCounters; i++) {
            float counter = counters[i];
            float scaledPattern = pattern[i] * unitBarWidth;
            float variance = counter > scaledPattern ? counter - scaledPattern : scaledPattern - counter;
            if (variance > maxIndividualVariance) {
                return Float.POSITIVE_INFINITY;
            }
            totalVariance += variance;
        }
        // The result is the average deviation per pixel; lower is closer, and infinity means
        // rejected.
        return totalVariance / totalCount;
    }

    /**
     * Same as {@link #recordPattern(int, BinaryBitmap, int[])}, except that it reads a row in reverse.
     */
    public static void recordPatternInReverse(int start, BinaryBitmap image, int[] counters) throws InvalidBoundsException {
        int numTransitionsLeft = counters.length;
        boolean last = image.get(start);
        // Stops after counters.length + 1 colour changes, so start + 1 is the first pixel of a
        // run. If it reaches column 0 first, it throws.
        while (start > 0 && numTransitionsLeft >= 0) {
            start--;
            if (image.get(start) != last) {
                numTransitionsLeft--;
                last = !last;
            }
        }
        if (numTransitionsLeft >= 0) {
            throw InvalidBoundsException.INSTANCE;
        }
        recordPattern(start + 1, image, counters);
    }

    @Override
    public void reset() {
        // do nothing
    }

    @Override
    public com.google.zxing.Result decode(BinaryImage image) throws InvalidBoundsException, LightweightException2 {
        return decodeWithHints(image, null);
    }

    @Override
    public com.google.zxing.Result decodeWithHints(BinaryImage image, Map<DecodeHintType, ?> hints) throws InvalidBoundsException, LightweightException2 {
        try {
            return doDecode(image, hints);
        } catch (InvalidBoundsException cke) {
            // Retries only with TRY_HARDER and a source that supports rotation. A failure of the
            // rotated decode propagates out.
            boolean tryHarder = hints != null && hints.containsKey(DecodeHintType.TRY_HARDER);
            if (tryHarder && ((LuminanceData) ((RowBinarizer) image.binarizer).source).isRotateSupported()) {
                // But if we were rotated 90 degrees, try that
                RowBinarizer binarizer = (RowBinarizer) image.binarizer;
                BinarizerBase rotatedImage = binarizer.createBinarizer(((LuminanceData) binarizer.source).rotateCounterClockwise());
                BinaryImage rotatedImageReader = new BinaryImage(rotatedImage);
                com.google.zxing.Result result = doDecode(rotatedImageReader, hints);
                // Record that we found it rotated 90 degrees CCW / 270 degrees CW
                Map<ResultMetadataType, Object> metadata = result.metadata;
                int orientation = 270;
                if (metadata != null && metadata.containsKey(ResultMetadataType.ORIENTATION)) {
                    // But if it was already rotated, add that rotation, wrapped to a full turn
                    orientation = (orientation + (Integer) metadata.get(ResultMetadataType.ORIENTATION)) % 360;
                }
                result.putMetadata(ResultMetadataType.ORIENTATION, orientation);
                // Update result points
                Point2D[] points = result.resultPoints;
                if (points != null) {
                    int height = ((LuminanceData) ((RowBinarizer) rotatedImage).source).height;
                    for (int i = 0; i < points.length; i++) {
                        Point2D point = points[i];
                        // Maps rotated coordinates back. With height 100, the point (10, 20)
                        // becomes (79, 10).
                        points[i] = new Point2D(height - point.y - 1, point.x);
                    }
                }
                return result;
            } else {
                throw cke;
            }
        }
    }

    public final com.google.zxing.Result doDecode(BinaryImage image, Map<DecodeHintType, ?> hints) throws InvalidBoundsException {
        int width = ((LuminanceData) ((RowBinarizer) image.binarizer).source).width;
        int height = ((LuminanceData) ((RowBinarizer) image.binarizer).source).height;
        BinaryBitmap row = new BinaryBitmap(width);

        int middle = height / 2;
        boolean tryHarder = hints != null && hints.containsKey(DecodeHintType.TRY_HARDER);
        // Worked example: height 480 gives a step of 480 >> 5 = 15 normally, or 480 >> 8 = 1 with
        // TRY_HARDER. Small images never go below 1.
        int rowStep = Math.max(1, height >> (tryHarder ? 8 : 5));
        int maxLines;
        if (tryHarder) {
            maxLines = height; // Look at the whole image, not just the center
        } else {
            maxLines = 15; // 15 rows spaced 1/32 apart is roughly the middle half of the image
        }

        for (int x = 0; x < maxLines; x++) {

            // Scanning from the middle out. Determine which row we're looking at next:
            int rowStepsAboveOrBelow = (x + 1) / 2;
            boolean isAbove = (x & 0x01) == 0; // i.e. is x even?
            // With middle 240 and step 15, rows are visited as 240, 225, 255, 210, 270, and so on.
            int rowNumber = middle + rowStepsAboveOrBelow * rowStep * (isAbove ? 1 : -1);
            if (rowNumber < 0 || rowNumber >= height) {
                // Oops, if we run off the top or bottom, stop
                break;
            }

            // Estimate black point for this row and load it:
            try {
                // row is reused as the buffer; a row that cannot be loaded is skipped.
                row = ((RowBinarizer) image.binarizer).getBlackRow(rowNumber, row);
            } catch (InvalidBoundsException ignored) {
                continue;
            }

            // First try scanning at 0 degrees and then flipped
            for (int attempt = 0; attempt < 2; attempt++) {
                if (attempt == 1) { // trying again?
                    // The reversal happens in place, so the second attempt reads the same pixels
                    // from right to left.
                    row.reverse(); // reverse the row and continue
                    // A copy is made without the callback hint, so the caller's map stays
                    // unchanged. Because hints is reassigned, the callback is also left out for
                    // all later rows.
                    if (hints != null && hints.containsKey(DecodeHintType.NEED_RESULT_POINT_CALLBACK)) {
                        EnumMap<DecodeHintType, Object> newHints = new EnumMap<>(DecodeHintType.class);
                        newHints.putAll(hints);
                        newHints.remove(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
                        hints = newHints;
                    }
                }
                try {
                    // Look for a barcode
                    com.google.zxing.Result result = decodeInternal(rowNumber, row, hints);
                    // We found our barcode
                    if (attempt == 1) {
                        // But it was upside down, so note that
                        result.putMetadata(ResultMetadataType.ORIENTATION, 180);
                        // And remember to flip the result points horizontally.
                        Point2D[] points = result.resultPoints;
                        if (points != null) {
                            // Only the first two points are mirrored, so a non-null array needs at
                            // least two. With width 640, x 10 becomes 629.
                            points[0] = new Point2D(width - points[0].x - 1, points[0].y);
                            points[1] = new Point2D(width - points[1].x - 1, points[1].y);
                        }
                    }
                    return result;
                } catch (LightweightException ignored) {
                    // continue -- just couldn't decode this row
                }
            }
        }

        // Reached when no scanned row decoded in either direction.
        throw InvalidBoundsException.INSTANCE;
    }

    public abstract com.google.zxing.Result decodeInternal(
        int rowNumber,
        BinaryBitmap row,
        Map<DecodeHintType, ?> hints
    ) throws InvalidBoundsException, CachedException, LightweightException2;

}
