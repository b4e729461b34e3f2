/*
 * Places every placeable of every laid-out item inside a placement scope. For each item it reads
 * two ints per placeable from placeableOffsets, mirrors the main-axis coordinate when the item is
 * reversed, adds the item's visualOffset, and hands the packed position to the scope. Every item
 * must already have a main-axis layout size.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.ui.layout.Placeable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChildrenLayoutAction extends Lambda implements Function1 {
    public final List<LayoutItem> $layoutItems;

    public ChildrenLayoutAction(ArrayList arrayList) {
        super(1);
        this.$layoutItems = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        Intrinsics.checkNotNullParameter(placementScope, "$this$invoke");
        List<LayoutItem> list = this.$layoutItems;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            LayoutItem layoutItem = list.get(i);
            layoutItem.getClass();
            // Integer.MIN_VALUE marks an item that has not been positioned yet, so placing it
            // fails at once with IllegalArgumentException.
            if (layoutItem.mainAxisLayoutSize == Integer.MIN_VALUE) {
                throw new IllegalArgumentException("position() should be called first".toString());
            }
            List<Placeable> list2 = layoutItem.placeables;
            int size2 = list2.size();
            for (int index = 0; index < size2; index++) {
                Placeable placeable = list2.get(index);
                // Offsets are stored as x,y pairs, so placeable 3 reads offsets[6] and offsets[7].
                int offsetIndex = index * 2;
                int[] offsets = layoutItem.placeableOffsets;
                // The code reads the first value back from the high 32 bits and the second from
                // the low 32 bits.
                long offset = FloatPacker.pack(offsets[offsetIndex], offsets[offsetIndex + 1]);
                boolean reverse = layoutItem.reverseLayout;
                boolean vertical = layoutItem.isVertical;
                // In reverse layout the main-axis coordinate is mirrored against the layout size.
                if (reverse) {
                    int x;
                    if (vertical) {
                        x = (int) (offset >> 32);
                    } else {
                        // Horizontal example: with layout size 100, x 10 and width 20 the new x is
                        // 100 - 10 - 20 = 70, so the span 10..30 becomes 70..90.
                        x = layoutItem.mainAxisLayoutSize - (int) (offset >> 32) - (vertical ? placeable.height : placeable.width);
                    }
                    offset = FloatPacker.pack(x, vertical ? layoutItem.mainAxisLayoutSize - (int) (offset & 4294967295L) - (vertical ? placeable.height : placeable.width) : (int) (offset & 4294967295L));
                }
                long visualOffset = layoutItem.visualOffset;
                // visualOffset is added to each component after the mirroring step, so
                // reverseLayout does not mirror it.
                long position = FloatPacker.pack((int) (offset >> 32) + (int) (visualOffset >> 32),
                        (int) (offset & 4294967295L) + (int) (visualOffset & 4294967295L));
                if (vertical) {
                    Placeable.PlacementScope.k(placementScope, placeable, position);
                } else {
                    Placeable.PlacementScope.h(placementScope, placeable, position);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
