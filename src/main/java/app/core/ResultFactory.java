/*
 * Builds an ItemResult for the item at index total. It fetches that item from itemContentFactory,
 * asks gridScopeItem for the visible items using layoutDirection and total, and passes both on
 * with the remaining layout settings. The long layoutDirection reaches ItemResult only through
 * that visibleItems call.
 */
package app.core;

import java.util.List;
import androidx.compose.ui.unit.LayoutDirection;

public final class ResultFactory {
    public static final ItemResult create(
            DensityConverter gridScopeItem,
            int total,
            long layoutDirection,
            LazyItemProvider itemContentFactory,
            long anchor,
            ContentPadding contentPadding,
            Alignment2.HorizontalAlignment horizontalAlignment,
            Alignment2.VerticalAlignment verticalAlignment,
            LayoutDirection layoutDirectionValue,
            boolean reverseLayout,
            int mainAxisSpacing) {
        Object itemPosition = itemContentFactory.getItem(total);
        List itemContents = gridScopeItem.visibleItems(layoutDirection, total);
        return new ItemResult(total, mainAxisSpacing, itemContents, anchor, itemPosition, contentPadding, horizontalAlignment, verticalAlignment, layoutDirectionValue, reverseLayout);
    }
}
