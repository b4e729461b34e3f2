package app.core;

/**
 * <p>A one-dimensional barcode reader for decoding barcodes consisting of varying ratios of black
 * and white patterns.</p>
 */
public abstract class RatioPatternReader extends AbstractBarcodeReader {

    public final int[] edgeCounts = new int[4];

    public final int[] patternCounts = new int[8];

    public final float[] weights = new float[4];

    public final float[] distances = new float[4];

    /**
     * Half the pattern length each, so an 8-width pattern splits into 4 even and 4 odd counts.
     */
    public final int[] evenCounts = new int[patternCounts.length / 2];

    public final int[] oddCounts = new int[patternCounts.length / 2];

    /**
     * Decrements the count whose array value is smallest, with ties going to the lowest index.
     * Only the first iarray.length entries of array are compared, so array must be at least that
     * long.
     */
    public static void decrementMinimum(float[] array, int[] iarray) {
        int which = 0;
        float minValue = array[0];
        for (int i = 1; i < iarray.length; i++) {
            if (array[i] < minValue) {
                which = i;
                minValue = array[i];
            }
        }
        iarray[which]--;
    }

    /**
     * Mirror of decrementMinimum: increments the count with the largest value, with ties going to
     * the lowest index.
     */
    public static void incrementMaximum(float[] array, int[] iarray) {
        int which = 0;
        float maxValue = array[0];
        for (int i = 1; i < iarray.length; i++) {
            if (array[i] > maxValue) {
                which = i;
                maxValue = array[i];
            }
        }
        iarray[which]++;
    }

    public static boolean isPlausibleRatio(int[] pattern) {
        // The first two widths must make up a set share of the total, and no width may reach ten times the smallest
        int a = pattern[0] + pattern[1];
        // Example: widths 9,3,1,1 give 12/14 ≈ 0.857, which is accepted. Widths 8,3,2,1 give 11/14
        // ≈ 0.786, which is rejected. All-zero widths give NaN, which fails both bounds.
        float ratio = (float) a / (a + pattern[2] + pattern[3]);
        if (ratio >= 0.7916667f && ratio <= 0.89285713f) {
            int min = Integer.MAX_VALUE;
            int max = Integer.MIN_VALUE;
            for (int width : pattern) {
                if (width > max) {
                    max = width;
                }
                if (width < min) {
                    min = width;
                }
            }
            // Strict bound, so any zero width rejects the pattern.
            if (max < 10 * min) {
                return true;
            }
        }
        return false;
    }
}
