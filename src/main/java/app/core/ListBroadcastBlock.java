/*
 * Layout placement block that places a captured list of broadcast items into a placement scope,
 * holding back one chosen item so it is placed after all the others; the block always returns
 * Unit.
 */
package app.core;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.ui.layout.Placeable;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ListBroadcastBlock extends Lambda implements Function1 {
    public final BroadcastItem $exclude;
    public final List<BroadcastItem> $items;

    public ListBroadcastBlock(ArrayList<BroadcastItem> list, BroadcastItem broadcastItem) {
        super(1);
        this.$items = list;
        this.$exclude = broadcastItem;
    }

    @Override
    public final Object invoke(Object o) {
        Placeable.PlacementScope layout = (Placeable.PlacementScope) o;
        Intrinsics.checkNotNullParameter(layout, "$this$invoke");
        List<BroadcastItem> list = this.$items;
        BroadcastItem broadcastItem = this.$exclude;
        // Place every item except the excluded one, which is placed last.
        for (BroadcastItem item : list) {
            // Reference comparison, so only the exact excluded instance is skipped; if the list
            // holds it twice, both copies are skipped and it is placed once at the end.
            if (item != broadcastItem) {
                item.placeIn(layout);
            }
        }
        BroadcastItem broadcastItem2 = this.$exclude;
        // A null exclusion skips nothing in the loop and adds nothing here.
        if (broadcastItem2 != null) {
            broadcastItem2.placeIn(layout);
        }
        return Unit.INSTANCE;
    }
}
