/*
 * Exposes a fixed number of pages as a lazy interval list. The constructor puts pageCount items
 * into one interval whose entry holds both the key factory and the page composable, and
 * intervals() hands back that same list on every call.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class ContentPager extends IntervalIndex<LazyItemEntry> {
    public final Function1<Integer, Object> itemContentFactory;
    public final Function4<Placeholder5, Integer, Composer, Integer, Unit> pageContent;
    public final IntervalList<LazyItemEntry> items;

    public ContentPager(Function4<? super Placeholder5, ? super Integer, ? super Composer, ? super Integer, Unit> pageContent,
                        Function1<? super Integer, ? extends Object> itemContentFactory, int pageCount) {
        super();
        Intrinsics.checkNotNullParameter(pageContent, "pageContent");
        this.pageContent = (Function4<Placeholder5, Integer, Composer, Integer, Unit>) pageContent;
        this.itemContentFactory = (Function1<Integer, Object>) itemContentFactory;
        IntervalList<LazyItemEntry> intervals = new IntervalList<LazyItemEntry>();
        // A single interval means every page shares the same content lambda and factory. Only
        // pageContent gets a not-null check here; itemContentFactory is stored and passed on as
        // given.
        intervals.addInterval(pageCount, new LazyItemEntry(itemContentFactory, pageContent));
        this.items = intervals;
    }

    @Override
    public IntervalList<LazyItemEntry> intervals() {
        return this.items;
    }
}
