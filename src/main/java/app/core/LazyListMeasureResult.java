/*
 * Holds the values of one list measurement and exposes them through the Snapshot2 and
 * ItemPlacementInfo interfaces. Index, count, key map and reset are forwarded to the wrapped
 * measureResult, so they reflect that object's current state rather than a copy. The remaining
 * getters return fields fixed at construction. Several of those getters return a field whose name
 * differs from the method's, as mapped below.
 */
package app.core;

import java.util.List;
import java.util.Map;
import androidx.compose.foundation.layout.LayoutOrientation;
import kotlin.jvm.internal.Intrinsics;

public final class LazyListMeasureResult implements Snapshot2, ItemPlacementInfo {
    public final List<IndexedItem> items;
    public final int firstVisibleIndex;
    public final int beforeContentPadding;
    public final int afterContentPadding;
    public final int viewportEndOffset;
    public final LayoutOrientation orientation;
    public final int scrollOffset;
    public final float spacing;
    public final MeasuredItem firstVisibleItem;
    public final IndexedItem currentItem;
    public final int totalItemCount;
    public final boolean isReversed;
    public final ItemPlacementInfo measureResult;

    /**
     * Only measureResult is checked for null, because every delegated method dereferences it. The
     * list and item references are stored as given without checks.
     */
    public LazyListMeasureResult(List items, int firstVisibleIndex, int beforeContentPadding, int afterContentPadding, int viewportEndOffset, LayoutOrientation orientation, int scrollOffset, float spacing, MeasuredItem firstVisibleItem, MeasuredItem currentItem, int totalItemCount, boolean isReversed, ItemPlacementInfo measureResult) {
        Intrinsics.checkNotNullParameter(measureResult, "measureResult");
        this.items = items;
        this.firstVisibleIndex = firstVisibleIndex;
        this.beforeContentPadding = beforeContentPadding;
        this.afterContentPadding = afterContentPadding;
        this.viewportEndOffset = viewportEndOffset;
        this.orientation = orientation;
        this.scrollOffset = scrollOffset;
        this.spacing = spacing;
        this.firstVisibleItem = firstVisibleItem;
        this.currentItem = currentItem;
        this.totalItemCount = totalItemCount;
        this.isReversed = isReversed;
        this.measureResult = measureResult;
    }

    @Override
    public final int getIndex() {
        return this.measureResult.getIndex();
    }

    @Override
    public final int getCount() {
        return this.measureResult.getCount();
    }

    @Override
    public final Map<AlignmentKey, Integer> getKeyIndexMap() {
        return this.measureResult.getKeyIndexMap();
    }

    @Override
    public final void reset() {
        this.measureResult.reset();
    }

    @Override
    public final long getTimestamp() {
        ItemPlacementInfo measureResult = this.measureResult;
        // Packs the delegate's count and index into one long through AppContext.packInts, with
        // count passed first and index second.
        return AppContext.packInts(measureResult.getCount(), measureResult.getIndex());
    }

    @Override
    public final List<IndexedItem> getItems() {
        return this.items;
    }

    /**
     * getQuantity reports viewportEndOffset, getTotal reports the padding before the content, and
     * getCount2 reports the padding after it.
     */
    @Override
    public final int getQuantity() {
        return this.viewportEndOffset;
    }

    @Override
    public final int getTotal() {
        return this.beforeContentPadding;
    }

    @Override
    public final int getCount2() {
        return this.afterContentPadding;
    }

    @Override
    public final LayoutOrientation getStatus() {
        return this.orientation;
    }

    /**
     * Returns the first visible index, not a size.
     */
    @Override
    public final int getWidth() {
        return this.firstVisibleIndex;
    }

    @Override
    public final int getHeight() {
        // Returns the scroll offset negated: an offset of 120 is reported as -120, and 0 stays 0.
        return -this.scrollOffset;
    }

    /**
     * Returns the current item passed to the constructor, not firstVisibleItem.
     */
    @Override
    public final IndexedItem getFirst() {
        return this.currentItem;
    }
}
