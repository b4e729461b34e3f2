/*
 * Snap-to-page fling logic over the pages held by layoutInfo. applyTo turns a fling velocity into
 * a signed distance: it projects the decay distance, rounds it to a whole page in the fling
 * direction, clamps the result, lets pageLayout pick the final page, and converts the page
 * difference back into distance. applyInverse picks the final snap offset from the visible pages,
 * taking the nearest page ahead or behind by velocity sign, or by snapThreshold when the velocity
 * is zero. getDefault returns the layout's page size.
 */
package app.core;

import java.util.List;
import androidx.compose.foundation.gestures.Orientation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class SnapFlingBehaviorImpl implements ValueCurve {
    public final OnboardingViewModel layoutInfo;
    /**
     * Fraction of a page that decides which neighbouring page applyInverse picks when the velocity
     * is zero.
     */
    public final float snapThreshold;
    public final FloatCurve<Float> decayOffset;
    public final IntCombiner pageLayout;

    public SnapFlingBehaviorImpl(float snapThreshold, FloatCurve decayAnimationSpec, IntCombiner pageLayout,
                                 OnboardingViewModel layoutInfo) {
        this.layoutInfo = layoutInfo;
        this.snapThreshold = snapThreshold;
        this.decayOffset = decayAnimationSpec;
        this.pageLayout = pageLayout;
    }

    @Override
    public final float applyTo(float initialVelocity, DensityScope distance) {
        Intrinsics.checkNotNullParameter(distance, "<this>");
        OnboardingViewModel layoutInfo = this.layoutInfo;
        int pageCount = layoutInfo.pageCount();
        // One page step is pageCount() plus getCount2() of the current pages snapshot. Page
        // indices are multiplied by this step to get distances.
        int pageStep = ((Snapshot2) layoutInfo.pagesState.getValue()).getCount2() + pageCount;
        // Distance the decay animation would travel from initialVelocity.
        float evaluate = SharedFunctions.evaluate(this.decayOffset, initialVelocity);
        RollingIndexBuffer rollingIndexBuffer = layoutInfo.indexBuffer;
        int currentPage;
        // A negative velocity counts from the page after starts; zero or positive counts from
        // starts itself.
        if (initialVelocity < 0.0f) {
            currentPage = rollingIndexBuffer.starts.intValue() + 1;
        } else {
            currentPage = rollingIndexBuffer.starts.intValue();
        }
        List<IndexedItem> pages = layoutInfo.getLayout().getPages();
        int size = pages.size();
        IndexedItem item = null;
        // Looks for the visible page with index currentPage. If that page is not visible,
        // lowerBound stays 0.
        for (int position = 0; position < size; position++) {
            IndexedItem candidate = pages.get(position);
            if (candidate.getIndex() == currentPage) {
                item = candidate;
                break;
            }
        }
        IndexedItem nearestItem = item;
        int lowerBound = nearestItem != null ? nearestItem.getSize() : 0;
        // Fractional page reached after the decay. For example, currentPage 2, pageStep 100 and
        // decay 250 give (200 + 250) / 100 = 4.5.
        float targetPage = (currentPage * pageStep + evaluate) / pageStep;
        // Rounds up for positive velocity and down otherwise. So 4.5 becomes 5, while page 3 with
        // decay -250 gives 0.5, which floors to 0.
        int distanceSign = (int) (float) (initialVelocity > 0.0f ? Math.ceil(targetPage) : Math.floor(targetPage));
        // Clamped to [0, getMaxPage()] so the proposed page always exists.
        int nextIndex = RangesKt.coerceIn(distanceSign, 0, layoutInfo.getMaxPage());
        layoutInfo.pageCount();
        ((Snapshot2) layoutInfo.pagesState.getValue()).getCount2();
        // pageLayout.combine picks the final page from the current and proposed pages, and the
        // result is clamped again. The page difference times pageStep, minus the current page's
        // size, is the travel. For example, combine returning 5 from page 2, with step 100 and
        // size 40, gives 3 * 100 - 40 = 260.
        int distance2 = Math.abs((RangesKt.coerceIn(pageLayout.combine(currentPage, nextIndex), 0, layoutInfo.getMaxPage()) - currentPage) * pageStep) - Math.abs(lowerBound);
        // A current page larger than the travel would make the distance negative, so it is floored
        // at 0.
        if (distance2 < 0) {
            distance2 = 0;
        }
        // The distance takes the sign of the velocity: 260 stays 260 for a positive velocity and
        // becomes -260 for a negative one.
        return distance2 == 0 ? distance2 : Math.signum(initialVelocity) * distance2;

    }

    @Override
    public final float getDefault(DensityScope remainingDistance) {
        Intrinsics.checkNotNullParameter(remainingDistance, "<this>");
        // Ignores the scope and returns the layout's page size.
        return layoutInfo.getLayout().getPageSize();
    }

    @Override
    public final float applyInverse(float velocity, DensityScope density) {
        Intrinsics.checkNotNullParameter(density, "<this>");
        OnboardingViewModel layoutInfo = this.layoutInfo;
        List<IndexedItem> pages = layoutInfo.getLayout().getPages();
        int size = pages.size();
        boolean negativeOffset = false;
        float lowerBound = Float.NEGATIVE_INFINITY;
        float upperBound = Float.POSITIVE_INFINITY;
        // For each visible page, keeps the closest non-positive offset in lowerBound and the
        // closest non-negative offset in upperBound. An offset of exactly 0 fills both, and with
        // no pages both stay infinite.
        for (int position = 0; position < size; position++) {
            IndexedItem next = pages.get(position);
            int scrollOffset = LazyFactory.getMainAxisSize(layoutInfo.getLayout());
            int viewportSize = layoutInfo.getLayout().getViewportSize();
            int maxOffset = layoutInfo.getLayout().getStartPadding();
            int startOffset = layoutInfo.getLayout().getPageSize();
            int endOffset = next.getSize();
            int index = next.getIndex();
            float defaultOffset = SnapDefaults.defaultOffset;

            float evaluate = SharedFunctions.computeValue(density, scrollOffset, viewportSize, maxOffset, startOffset, endOffset, index);

            if (evaluate <= 0.0f && evaluate > lowerBound) {
                lowerBound = evaluate;
            }
            if (evaluate >= 0.0f && evaluate < upperBound) {
                upperBound = evaluate;
            }
        }
        Orientation orientation = layoutInfo.getLayout().getOrientation();
        MutableValue2 offsetState = layoutInfo.offsetState;
        // negativeOffset comes from the main-axis component of offsetState: x for horizontal
        // layouts, y otherwise.
        if ((orientation == Orientation.Horizontal ? Offset.getX(((Offset) offsetState.getValue()).packedValue) : Offset.getY(((Offset) offsetState.getValue()).packedValue)) < 0.0f) {
            negativeOffset = true;
        }
        // Offset measured in pages. The int cast truncates toward zero, so the fraction keeps its
        // sign: an offset of -130 with page size 100 gives -1.3 and a fraction of -0.3.
        float pageOffset = (layoutInfo.getLayout().getOrientation() == Orientation.Horizontal ? Offset.getX(((Offset) offsetState.getValue()).packedValue) : Offset.getY(((Offset) offsetState.getValue()).packedValue)) / layoutInfo.getLayout().getPageSize();
        float abs = pageOffset - (int) pageOffset;
        float signum = Math.signum(velocity);
        // With zero velocity, upperBound is picked when the fraction is past the threshold and the
        // offset is negative, or within the threshold and the offset is not negative. Otherwise
        // lowerBound is kept, so threshold 0.5 with fraction -0.3 keeps lowerBound.
        if (signum == 0.0f) {
            // Past the threshold snap in the scroll direction, otherwise back against it
            if (Math.abs(abs) > this.snapThreshold ? negativeOffset : !negativeOffset) {
                lowerBound = upperBound;
            }
        } else if (signum != 1.0f) {
            // Math.signum returns only -1, 0, 1 or NaN, so this branch runs only for a NaN
            // velocity, which yields 0. A velocity sign of -1 keeps lowerBound, and 1 picks
            // upperBound.
            if (signum != -1.0f) {
                lowerBound = 0.0f;
            }
        } else {
            lowerBound = upperBound;
        }
        // An infinite choice means no visible page lay on that side, so 0 is returned.
        if (lowerBound == Float.POSITIVE_INFINITY || lowerBound == Float.NEGATIVE_INFINITY) {
            return 0.0f;
        }
        return lowerBound;
    }


}
