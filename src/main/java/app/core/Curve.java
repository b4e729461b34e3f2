/*
 * Collects (time, value) points in growable parallel arrays, then sorts them by time and hands the
 * distinct, scaled times to an interpolator that evaluate queries. Points must be added and
 * buildCurve called before evaluate, because curve stays null until a non-empty build. Each
 * buildCurve call replaces the interpolator with one built from every point added so far.
 */
package app.core;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Arrays;

/**
 * Represents a curve as a function from "time" to a float value
 *
 */
public abstract class Curve {

    public String prefix;

    /**
     * Number of points in use; times and values may be longer than this.
     */
    public int count;

    public int[] times = new int[10];

    /**
     * Interpolates the points collected by {@link #add(int, float)}, built by {@link #buildCurve(int)}.
     */
    public AbstractInterpolator curve;

    public float[] values = new float[10];

    /**
     * @return the interpolated value at the given time
     */
    public final float evaluate(float time) {
        return (float) curve.interpolate(time);
    }

    public void add(int time, float value) {
        // Both arrays double together when full, so the eleventh add grows them from 10 to 20
        // slots.
        if (times.length < count + 1) {
            times = Arrays.copyOf(times, times.length * 2);
            values = Arrays.copyOf(values, values.length * 2);
        }
        times[count] = time;
        values[count++] = value;
    }

    public void buildCurve(int curveType) {

        // With no points the method returns early, so curve keeps its previous interpolator or
        // stays null.
        if (count == 0) {
            return;
        }

        // Sort the points by time in ascending order, moving the values along (iterative quicksort).
        int i;
        int[] iq = times;
        float[] fq = values;
        // The stack holds ranges as pairs, with the end index pushed below the start index.
        int[] i_stack = new int[iq.length + 10];
        int i_end = 0;
        i_stack[i_end++] = count - 1;
        i_stack[i_end++] = 0;
        while (i_end > 0) {
            int q_start = i_stack[i_end - 1];
            int q_end = i_stack[i_end - 2];
            if (q_start < q_end) {
                // Lomuto partition with the last element as pivot: times not above the pivot move
                // to the front, and each swap moves the matching value too.
                int q = iq[ q_end ];
                int q_j = q_start;

                for (int q_i = q_start; q_i < q_end; q_i++) {
                    if (iq[ q_i ] <= q) {
                        int t = iq[ q_j ];
                        iq[ q_j ] = iq[ q_i ];
                        iq[ q_i ] = t;
                        float f = fq[ q_j ];
                        fq[ q_j ] = fq[ q_i ];
                        fq[ q_i ] = f;
                        q_j++;
                    }
                }


                int t = iq[ q_j ];
                iq[ q_j ] = iq[ q_end ];
                iq[ q_end ] = t;
                float f = fq[ q_j ];
                fq[ q_j ] = fq[ q_end ];
                fq[ q_end ] = f;

                // The current range becomes the left part [start, pivot-1], and the right part
                // [pivot+1, end] is pushed on top, so it is sorted first.
                i_stack[ i_end - 2 ] = q_j - 1;
                i_stack[ i_end - 1 ] = q_start;
                i_stack[ i_end++ ] = q_end;
                i_stack[ i_end++ ] = q_j + 1;

            } else {
                // Ranges of zero or one element are already sorted and are popped.
                i_end -= 2;
            }
        }

        // Count the distinct times.
        int n = 1;
        // Sorting leaves equal times next to each other, so times 5, 5, 7 give n = 2.
        for (i = 1; i < count; i++) {
            if (times[i - 1] != times[i]) {
                n++;
            }
        }

        double[] doubles = new double[n];
        double[][] new_dvsd = new double[n][1];

        n = 0;
        for (i = 0; i < count; i++) {

            if (i > 0 && times[i] == times[i - 1]) {
                continue;
            }

            // Times are scaled by 0.01; a repeated time keeps only its first value.
            doubles[n] = times[i] * 0.01;
            // Each row holds one value, so the interpolator sees one-dimensional data; time 150
            // becomes 1.5 here.
            new_dvsd[n][0] = values[i];
            n++;
        }

        curve = AbstractInterpolator.create(curveType, doubles, new_dvsd);
    }

    @Override
    public final String toString() {
        // Each point is added after the prefix as "[time , value] " with at most two decimals, for
        // example "[150 , 2.5] ".
        String strMe = prefix;
        NumberFormat f = new DecimalFormat("##.##");
        for (int i = 0; i < count; i++) {
            strMe =
                    StringUtils.concatToBuilder(strMe, "[")
                    .append(times[i])
                    .append(" , ")
                    .append(f.format(values[i]))
                    .append("] ")
                    .toString();

        }
        return strMe;
    }
}
