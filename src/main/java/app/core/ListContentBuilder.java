/*
 * Collects list item entries through a builder lambda run once, in the constructor. The caller's
 * block receives this builder and calls addItem or addKeyedItem, each of which appends a
 * ContentSlotEntry interval to items. intervals() then exposes the filled list. The items field is
 * initialized before the constructor body runs, so the list already exists when the block adds to
 * it.
 */
package app.core;

import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ListContentBuilder extends IntervalIndex<ContentSlotEntry> implements ContentRenderer {
    public final IntervalList<ContentSlotEntry> items = new IntervalList<>();

    public ListContentBuilder(Function1<? super ContentRenderer, Unit> content) {
        Intrinsics.checkNotNullParameter(content, "content");
        content.invoke(this);
    }

    @Override
    public final void addItem(int itemCount, Function1 contentType, ComposableLambda content) {
        ContentSlotEntry contentSlotEntry = new ContentSlotEntry(null, contentType, content);
        this.items.add(itemCount, contentSlotEntry);
    }

    @Override
    public final void addKeyedItem(Object key, Object contentType, ComposableLambda content) {
        Intrinsics.checkNotNullParameter(content, "content");
        ContentSlotEntry contentSlotEntry = new ContentSlotEntry(key != null ? new ConstantFunction(key) : null, new ContentTypeFunction(contentType), ComposableLambdaKt.composableLambdaInstance(-1010194746, true, new ItemContentLambda(content)));
        this.items.add(1, contentSlotEntry);
    }

    @Override
    public final IntervalList<ContentSlotEntry> intervals() {
        return this.items;
    }
}
