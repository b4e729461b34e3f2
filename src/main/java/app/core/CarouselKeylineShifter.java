/*
 * Builds the carousel keyline layout for one measured child. It derives small, medium and large
 * slot sizes from the child's main-axis size and margins. It then tries a descending range of
 * large-item counts against each small weight and keeps the KeylineCandidate with the lowest
 * distance. Finally it places keyline centers from start to end: a gone keyline before zero, the
 * focal large keylines, an optional medium keyline, any small keylines, and a gone keyline past
 * the container end.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.carousel.KeylineState;

import eos.uptrade.ui_components.R;

public final class CarouselKeylineShifter extends KeylineStrategy {
    /**
     * Only index 0 is read, so every candidate is built with large weight 1.
     */
    public static final int[] largeItemWeights = {1};
    /**
     * Each large count is tried with small weight 1 and then 0, and the maximum (1) also feeds the
     * lower bound on the large count.
     */
    public static final int[] smallItemWeights = {1, 0};

    @Override
    public final KeylineState computeKeylines(CallbackMarker callbackMarker, View child) {
        // The callback must be a CarouselLayoutManager and the child's params must be
        // RecyclerView.LayoutParams, or these casts throw.
        CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) callbackMarker;
        float containerMainAxisSize = carouselLayoutManager.isHorizontal() ? carouselLayoutManager.getWidth() : carouselLayoutManager.getHeight();
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
        float margins = layoutParams.topMargin + layoutParams.bottomMargin;
        float measuredSize = child.getMeasuredHeight();
        if (carouselLayoutManager.isHorizontal()) {
            margins = layoutParams.leftMargin + layoutParams.rightMargin;
            measuredSize = child.getMeasuredWidth();
        }
        // Small bounds and all target sizes include the child's main-axis margins, so every size
        // below is a full slot size.
        float smallMinSize = child.getContext().getResources().getDimension(R.dimen.m3_carousel_small_item_size_min) + margins;
        float smallMaxSize = child.getContext().getResources().getDimension(R.dimen.m3_carousel_small_item_size_max) + margins;
        // Example: a 300 px child with no margins targets a 100 px small slot, pulled into
        // [smallMinSize, smallMaxSize]. Large is 300 unless the container is shorter, and medium
        // is the mean of small and large.
        float targetSmallSize = MathHelper.clamp((measuredSize / 3.0f) + margins, smallMinSize, smallMaxSize);
        float targetLargeSize = Math.min(measuredSize + margins, containerMainAxisSize);
        float targetMediumSize = (targetSmallSize + targetLargeSize) / 2.0f;
        int[] largeWeights = largeItemWeights;
        int[] smallWeights = smallItemWeights;
        int maxLargeWeight = Integer.MIN_VALUE;
        int maxSmallWeight = Integer.MIN_VALUE;
        for (int weight : smallWeights) {
            if (weight > maxSmallWeight) {
                maxSmallWeight = weight;
            }
        }
        int firstLargeWeight = largeWeights[0];
        if (firstLargeWeight > Integer.MIN_VALUE) {
            maxLargeWeight = firstLargeWeight;
        }
        // This is the fewest large items worth trying: the container minus one medium slot and one
        // maximal small slot, divided by the large size, and never below one. With container 1000,
        // large 300, medium 200 and small max 100, this gives floor(700 / 300) = 2.
        int minLargeCount = (int) Math.max(1.0d, Math.floor(((containerMainAxisSize - (maxSmallWeight * targetMediumSize)) - (maxLargeWeight * smallMaxSize)) / targetLargeSize));
        // This is the most large items that fit or overflow the container: ceil(1000 / 300) = 4 in
        // the example, so counts 4, 3 and 2 are tried in that order.
        int maxLargeCount = (int) Math.ceil(containerMainAxisSize / targetLargeSize);
        int largeCountOptions = (maxLargeCount - minLargeCount) + 1;
        int[] largeCounts = new int[largeCountOptions];
        for (int i = 0; i < largeCountOptions; i++) {
            largeCounts[i] = maxLargeCount - i;
        }
        // Pick the candidate with the smallest distance; a perfect fit ends the search early
        KeylineCandidate best = null;
        int priority = 1;
        search:
        for (int i = 0; i < largeCountOptions; i++) {
            int largeCount = largeCounts[i];
            for (int smallWeight : smallWeights) {
                for (int j = 0; j < 1; j++) {
                    int largeWeight = largeWeights[j];
                    KeylineCandidate candidate = new KeylineCandidate(priority, targetSmallSize, smallMinSize, smallMaxSize, largeWeight, targetMediumSize, smallWeight, targetLargeSize, largeCount, containerMainAxisSize);
                    float distance = candidate.distance;
                    // Strict less-than keeps the earlier candidate on a tie, so more large items
                    // win when distances match.
                    if (best == null || distance < best.distance) {
                        if (distance == 0.0f) {
                            best = candidate;
                            break search;
                        }
                        best = candidate;
                    }
                    // Priority rises by one for each candidate passed over, giving each one a
                    // distinct rank in search order.
                    priority++;
                }
            }
        }
        float goneSize = child.getContext().getResources().getDimension(R.dimen.m3_carousel_gone_size) + margins;
        float halfGoneSize = goneSize / 2.0f;
        float startGoneOffset = 0.0f - halfGoneSize;
        float firstLargeOffset = (best.largeSize / 2.0f) + 0.0f;
        int largeKeylineCount = best.largeCount;
        float largeSpan = Math.max(0, largeKeylineCount - 1);
        float largeSize = best.largeSize;
        // keylineOffset starts as the center of the last large item. With two large items of 300
        // that is 300 + 150 = 450, and the large run ends at 600.
        float keylineOffset = (largeSpan * largeSize) + firstLargeOffset;
        float largeEndOffset = (largeSize / 2.0f) + keylineOffset;
        int startCount = best.startCount;
        if (startCount > 0) {
            // With a medium item, keylineOffset moves to its center just past the large run, for
            // example 600 + 200 / 2 = 700.
            keylineOffset = (best.startSize / 2.0f) + largeEndOffset;
        }
        float mediumEndOffset = startCount > 0 ? (best.startSize / 2.0f) + keylineOffset : largeEndOffset;
        int endCount = best.endCount;
        // Small items start right after the medium item, or right after the large run when there
        // is none. In the example a 100 px small item centers at 800 + 50 = 850.
        float firstSmallOffset = endCount > 0 ? (best.endSize / 2.0f) + mediumEndOffset : keylineOffset;
        float endGoneOffset = containerMainAxisSize + halfGoneSize;
        // Each mask is the share of the large slot hidden at that size, margins excluded. A 100 px
        // small against a 300 px large gives 1 - 100 / 300 ≈ 0.67, and focal keylines use 0.
        float goneMask = 1.0f - ((goneSize - margins) / (largeSize - margins));
        float smallMask = 1.0f - ((best.endSize - margins) / (largeSize - margins));
        float mediumMask = 1.0f - ((best.startSize - margins) / (largeSize - margins));
        KeylineState.Builder builder = new KeylineState.Builder(largeSize);
        // Gone keylines sit half their size outside each end, so items enter and leave the
        // carousel at the gone size.
        builder.addKeyline(startGoneOffset, goneMask, goneSize, false);
        float focalSize = best.largeSize;
        if (largeKeylineCount > 0 && !(focalSize <= 0.0f)) {
            for (int k = 0; k < largeKeylineCount; k++) {
                builder.addKeyline((k * focalSize) + firstLargeOffset, 0.0f, focalSize, true);
            }
        }
        if (startCount > 0) {
            builder.addKeyline(keylineOffset, mediumMask, best.startSize, false);
        }
        if (endCount > 0) {
            float smallSize = best.endSize;
            if (endCount > 0 && !(smallSize <= 0.0f)) {
                for (int k = 0; k < endCount; k++) {
                    builder.addKeyline((k * smallSize) + firstSmallOffset, smallMask, smallSize, false);
                }
            }
        }
        builder.addKeyline(endGoneOffset, goneMask, goneSize, false);
        return builder.build();
    }

    public CarouselKeylineShifter() {
        super(0);
    }
}
