/*
 * Confirms candidate pattern centres found on a row scan by cross-checking them along one column
 * of image, and collects the confirmed centres. handleCandidate takes the three run lengths of a
 * horizontal hit and re-measures the same runs vertically. It accepts the hit only when the
 * vertical total and each vertical run agree with the horizontal runs and moduleSize. Accepted
 * centres build up in possibleCenters across calls, so the finder keeps state: a first sighting is
 * stored and reported to resultPointCallback, and a later close sighting yields a merged point.
 * stateCount is scratch space that each call resets.
 */
package app.core;

import java.util.ArrayList;

public final class FinderPatternFinder {
    public final Dimensions image;
    public final int height;
    public final float moduleSize;
    public final ArrayList possibleCenters = new ArrayList(5);
    public final PointCallback resultPointCallback;
    public final int[] stateCount;
    public final int startX;
    public final int startY;
    public final int width;

    public FinderPatternFinder(Dimensions image, int startX, int startY, int width, int height, float moduleSize, PointCallback callback) {
        this.image = image;
        this.startX = startX;
        this.startY = startY;
        this.width = width;
        this.height = height;
        this.moduleSize = moduleSize;
        this.stateCount = new int[3];
        this.resultPointCallback = callback;
    }

    /**
     * Accepts the runs only when each of the three counts differs from moduleSize by less than
     * half of it. With moduleSize 4, runs of 3 to 5 pass, and a run of 6 fails because |4-6| = 2
     * is not below 2.
     */
    public final boolean isNearModuleSize(int[] iArr) {
        float moduleSize2 = this.moduleSize;
        float f = moduleSize2 / 2.0f;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(moduleSize2 - ((float) iArr[i])) >= f) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns a merged centre when this hit matches a stored one, and null both when the hit is
     * rejected and when it is new. counts holds the left, centre and right run lengths, and endX
     * is where the right run ends: counts {4,4,4} with endX 20 gives total 12, centerX 20 - 4 - 2
     * = 14 and maxCount 8.
     */
    public final ScaledPoint handleCandidate(int row, int endX, int[] counts) {
        int total = counts[0] + counts[1] + counts[2];
        float centerX = (endX - counts[2]) - counts[1] / 2.0f;
        int column = (int) centerX;
        // Any vertical run longer than twice the horizontal centre run rejects the hit. The loops
        // stop one past this limit, and the checks after them reject.
        int maxCount = counts[1] * 2;
        Dimensions dimensions = this.image;
        int maxRow = dimensions.height;
        int[] states = this.stateCount;
        states[0] = 0;
        states[1] = 0;
        states[2] = 0;
        // Cross-check vertically: the centre run upwards, then the run above it.
        int up;
        for (up = row; up >= 0 && dimensions.isSet(column, up); up--) {
            if (states[1] > maxCount) {
                break;
            }
            states[1]++;
        }
        float centerY = Float.NaN;
        // Reaching the top edge while still inside the centre run (up below 0) rejects the hit,
        // because the run above it cannot be measured.
        if (up >= 0 && states[1] <= maxCount) {
            for (; up >= 0 && !dimensions.isSet(column, up); up--) {
                if (states[0] > maxCount) {
                    break;
                }
                states[0]++;
            }
            if (states[0] <= maxCount) {
                // Then the centre run downwards and the run below it.
                int down;
                for (down = row + 1; down < maxRow && dimensions.isSet(column, down); down++) {
                    if (states[1] > maxCount) {
                        break;
                    }
                    states[1]++;
                }
                // In the same way, reaching the bottom edge while still inside the centre run
                // rejects the hit.
                if (down != maxRow && states[1] <= maxCount) {
                    for (; down < maxRow && !dimensions.isSet(column, down); down++) {
                        if (states[2] > maxCount) {
                            break;
                        }
                        states[2]++;
                    }
                    int below = states[2];
                    // The vertical total must differ from the horizontal total by under 40%: with
                    // total 12, a difference of 4 passes (20 < 24) and 5 fails (25). centerY is
                    // the middle of the vertical centre run.
                    if (below <= maxCount && Math.abs(states[0] + states[1] + below - total) * 5 < total * 2 && isNearModuleSize(states)) {
                        centerY = down - states[2] - states[1] / 2.0f;
                    }
                }
            }
        }
        if (!Float.isNaN(centerY)) {
            // Module size is estimated as the mean horizontal run, 4.0 for counts {4,4,4}. It
            // serves as the position tolerance and as the size compared with stored centres.
            float estimatedModuleSize = (counts[0] + counts[1] + counts[2]) / 3.0f;
            ArrayList centers = this.possibleCenters;
            // A close match to an earlier candidate is merged and returned.
            for (ScaledPoint center : (ArrayList<ScaledPoint>) centers) {
                if (Math.abs(centerY - center.y) <= estimatedModuleSize) {
                    float x = center.x;
                    if (Math.abs(centerX - x) <= estimatedModuleSize) {
                        float scale = center.scale;
                        float diff = Math.abs(estimatedModuleSize - scale);
                        // Sizes must agree within 1 or within the stored size; otherwise the
                        // search goes on to later stored centres.
                        if (!(diff <= 1.0f) && !(diff <= scale)) {
                            continue;
                        }
                        float mergedX = (x + centerX) / 2.0f;
                        float mergedY = (center.y + centerY) / 2.0f;
                        // The merge averages position and size but leaves the stored entry in
                        // possibleCenters unchanged.
                        return new ScaledPoint(mergedX, mergedY, (scale + estimatedModuleSize) / 2.0f);
                    }
                }
            }
            // A new centre is stored and reported once; a later close hit returns the merged point
            // instead of adding another entry.
            ScaledPoint point = new ScaledPoint(centerX, centerY, estimatedModuleSize);
            centers.add(point);
            PointCallback callback = this.resultPointCallback;
            if (callback != null) {
                callback.onResult(point);
            }
        }
        return null;
    }
}
