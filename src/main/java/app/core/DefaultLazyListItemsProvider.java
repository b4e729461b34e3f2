/*
 * Builds measured items for a lazy list. The superclass is given the constraints, orientation, and
 * the style and density sources. createItem wraps each item's placeables in a LazyListMeasuredItem
 * that carries this provider's alignment, padding, reverse flag and placement delay.
 */
package app.core;

import java.util.List;
import androidx.compose.ui.layout.Placeable;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultLazyListItemsProvider extends LazyListMeasuredItemProvider {
    public final boolean isVertical;
    public final DensityConverter layoutDirectionProvider;
    public final int itemCount;
    public final int spacing;
    public final Alignment2.HorizontalAlignment horizontalAlignment;
    public final Alignment2.VerticalAlignment verticalAlignment;
    public final boolean reverseLayout;
    public final int beforeContentPadding;
    public final int afterContentPadding;
    public final long placementDelay;

    public DefaultLazyListItemsProvider(long constraints, boolean isVertical, PlatformParagraphStyleSource paragraphStyleSource, DensityConverter densityConverter, int itemCount, int spacing, Alignment2.HorizontalAlignment horizontalAlignment, Alignment2.VerticalAlignment verticalAlignment, boolean reverseLayout, int beforeContentPadding, int afterContentPadding, long placementDelay) {
        super(constraints, isVertical, paragraphStyleSource, densityConverter);
        this.isVertical = isVertical;
        // The density converter is kept so that createItem can read the current layout direction
        // each time it creates an item.
        this.layoutDirectionProvider = densityConverter;
        this.itemCount = itemCount;
        this.spacing = spacing;
        this.horizontalAlignment = horizontalAlignment;
        this.verticalAlignment = verticalAlignment;
        this.reverseLayout = reverseLayout;
        this.beforeContentPadding = beforeContentPadding;
        this.afterContentPadding = afterContentPadding;
        this.placementDelay = placementDelay;
    }

    @Override
    public final LazyListMeasuredItem createItem(int index, Object key, Object contentType, List<? extends Placeable> placeables) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(placeables, "placeables");
        // Trailing spacing is dropped for the last index only. With itemCount 5, index 4 gets 0
        // and indices 0 to 3 get spacing. key must be non-null, while contentType may be null.
        return new LazyListMeasuredItem(index, placeables, this.isVertical, this.horizontalAlignment, this.verticalAlignment, this.layoutDirectionProvider.getLayoutDirection(), this.reverseLayout, this.beforeContentPadding, this.afterContentPadding, index == this.itemCount + -1 ? 0 : this.spacing, this.placementDelay, key, contentType);
    }
}
