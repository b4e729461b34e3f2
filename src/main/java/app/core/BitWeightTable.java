/*
 * Builds a static table with one row of eight floats per entry of StateFlowFactory.values. Each
 * row holds the lengths of successive runs of equal bits in that value, read from the lowest bit
 * upward and divided by 17. The first run lands in the last column.
 */
package app.core;

import java.lang.reflect.Array;

public final class BitWeightTable {
    public static final float[][] weights;

    static {
        int[] dimensions = {2787, 8};
        weights = (float[][]) Array.newInstance(float.class, dimensions);
        for (int value = 0; value < 2787; value++) {
            int currentValue = StateFlowFactory.values[value];
            int previousBit = currentValue & 1;
            // Each pass measures one run. previousBit carries the bit that ended the run into the
            // next pass.
            for (int bit = 0; bit < 8; bit++) {
                float sum = 0;
                int currentBit;
                // count the run of equal bits, starting at the lowest bit
                while (true) {
                    currentBit = currentValue & 1;
                    if (currentBit != previousBit) {
                        break;
                    }
                    sum++;
                    currentValue >>= 1;
                }
                previousBit = currentBit;
                // Runs are stored right to left: the first run goes to column 7, the second to
                // column 6.
                weights[value][7 - bit] = sum / 17;
            }
        }
    }
}
