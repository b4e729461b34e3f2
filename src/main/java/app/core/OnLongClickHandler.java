/*
 * Long-click listener that calls onLongPress on its ItemHolder's item handler and always returns
 * true, consuming the event so the view performs no normal click.
 */
package app.core;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class OnLongClickHandler implements View.OnLongClickListener {
    public final ItemHolder owner;

    public OnLongClickHandler(ItemHolder itemHolder) {
        this.owner = itemHolder;
    }

    @Override
    public final boolean onLongClick(View it) {
        int i = ItemHolder.VIEW_TYPE;
        ItemHolder itemHolder = this.owner;
        Intrinsics.checkNotNullParameter(itemHolder, "this$0");
        itemHolder.item.handler.onLongPress();
        return true;
    }
}
