/*
 * Adapts a list content builder into an item provider for a lazy list. Item count and item types
 * come from the builder's intervals: a global index is mapped to its interval, and the interval's
 * start is subtracted to get a local index. The content type comes from the key mapping and falls
 * back to the interval content. getFormat composes one item inside a host that receives the key,
 * the index and a value from the lazy state, and registers itself for restart. equals and hashCode
 * depend on intervalContent alone.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class LazyItemProvider2 implements AudioSource {
    public final LazyState state;
    public final KeyLookup keyMapping;
    public final ListContentBuilder intervalContent;
    public final ItemScope itemScope;

    public LazyItemProvider2(LazyState state, ListContentBuilder intervalContent, ItemScope itemScope, KeyIndexMap keyMapping) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(intervalContent, "intervalContent");
        Intrinsics.checkNotNullParameter(itemScope, "itemScope");
        this.state = state;
        this.intervalContent = intervalContent;
        this.itemScope = itemScope;
        this.keyMapping = keyMapping;
    }

    @Override
    public final Object getContentType(int index) {
        Object type = this.keyMapping.keyAt(index);
        // When the key mapping returns nothing for this index, the interval content supplies the
        // value instead.
        if (type == null) {
            return this.intervalContent.d(index);
        }
        return type;
    }

    @Override
    public final int getIndexOfKey(Object key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.keyMapping.indexOfKey(key);
    }

    @Override
    public final int getItemCount() {
        return this.intervalContent.intervals().b;
    }

    @Override
    public final Object getItemType(int index) {
        IntervalEntry interval = this.intervalContent.items.d(index);
        // The local offset inside the interval: with an interval starting at 10, index 13 gives 3,
        // which is passed to the interval's type function.
        int it = index - interval.a;
        return ((IntervalContent.IntervalBounds) interval.c).getType().L(it);
    }

    @Override
    public final ItemScope getInfo() {
        return this.itemScope;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only intervalContent is compared; state, scope and key mapping are ignored, which
        // matches hashCode.
        if (!(other instanceof LazyItemProvider2)) {
            return false;
        }
        ListContentBuilder otherIntervals = ((LazyItemProvider2) other).intervalContent;
        return Intrinsics.areEqual(this.intervalContent, otherIntervals);
    }

    @Override
    public final void getFormat(int index, Object key, Composer composer, int $changed) {
        Intrinsics.checkNotNullParameter(key, "key");
        ComposerImpl composer$iv = composer.p(-462424778);
        boolean composeKeys = ComposerKt.isTraceInProgress();

        class ItemLambda extends Lambda implements Function2 {
            public ItemLambda() {
                super(2);
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                Composer composer2 = (Composer) obj;
                // A masked value of 2 with the composer skipping means nothing changed, so the
                // previous item output is kept.
                if ((((Number) obj2).intValue() & 11) == 2 && composer2.u()) {
                    composer2.x();
                } else {
                    boolean composeKeys2 = ComposerKt.isTraceInProgress();
                    LazyItemProvider2 w = LazyItemProvider2.this;
                    NodeFilter<ItemInterval> intervals = w.intervalContent.items;
                    int i = index;
                    IntervalEntry interval = intervals.d(i);
                    // The same global-to-local conversion as getItemType; the item content always
                    // sees indices counted from its own interval's start.
                    int it = i - interval.a;
                    Function4<ListItemScope, Integer, Composer, Integer, Unit> itemContent = ((ItemInterval) interval.c).content;
                    // The item content receives the shared item scope, the local index and a
                    // changed flag of 0.
                    itemContent.Y(w.itemScope, Integer.valueOf(it), composer2, Integer.valueOf(0));
                }
                return Unit.a;
            }
        }
        // The caller's $changed is shifted into the host's flag slot for the index, and the item
        // lambda is keyed so its state survives recomposition.
        PinnableItemHost.a(key, index, this.state.q, ComposableLambdaKt.composableLambda(composer$iv, -824725566, true, new ItemLambda()), composer$iv, ($changed << 3 & 112) | 3592);
        RecomposeScope recomposeScope = composer$iv.Z();
        if (recomposeScope != null) {
            class RecomposeLambda extends Lambda implements Function2 {
                public RecomposeLambda() {
                    super(2);
                }

                @Override
                public final Object invoke(Object obj, Object obj2) {
                    ((Number) obj2).intValue();
                    LazyItemProvider2.this.getFormat(index, key, (Composer) obj, RecomposeFlags.d0($changed | 1));
                    return Unit.a;
                }
            }
            RecomposeLambda recomposeBlock = new RecomposeLambda();
            // The restart block is stored directly in the scope; it runs getFormat again with the
            // same index and key and with bit 1 of the flags set to force recomposition.
            recomposeScope.d = recomposeBlock;
        }
    }

    @Override
    public final KeyLookup release() {
        return this.keyMapping;
    }

    @Override
    public final void release2() {
        this.intervalContent.getClass();
    }

    @Override
    public final int hashCode() {
        return this.intervalContent.hashCode();
    }
}
