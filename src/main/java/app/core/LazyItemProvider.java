/*
 * Provides a lazy Compose layout with its item count, item lookups by index or key, and the
 * composable for each item. Counts and content come from intervalContent; key and index lookups go
 * to itemProvider. Item locates the interval that holds a global index and renders that interval's
 * content at the index local to it. The rendering is wrapped in LazyPinnableItem with the view
 * model's pinned items, and a restart lambda is registered so Compose can re-run Item with the
 * same index and key.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class LazyItemProvider implements LazyLayoutItems {
    public final IntervalIndex<LazyItemEntry> intervalContent;
    public final KeyLookup itemProvider;
    public final OnboardingViewModel state;

    public LazyItemProvider(OnboardingViewModel state, ItemIntervalContent intervalContent, KeyIndexMap itemProvider) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(intervalContent, "intervalContent");
        this.state = state;
        this.intervalContent = intervalContent;
        this.itemProvider = itemProvider;
    }

    @Override
    public final Object getItem(int i) {
        Object keyAt = this.itemProvider.keyAt(i);
        // When itemProvider has no key for the index, intervalContent.itemAt supplies the value
        // instead.
        return keyAt == null ? this.intervalContent.itemAt(i) : keyAt;
    }

    @Override
    public final int getIndex(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "key");
        return this.itemProvider.indexOfKey(obj);
    }

    @Override
    public final int getItemCount() {
        // The count is the size reported by the interval list of intervalContent.
        return this.intervalContent.intervals().size;
    }

    @Override
    public final int hashCode() {
        return this.intervalContent.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality and hashCode consider only intervalContent; the state and itemProvider are not
        // compared.
        return this == obj || ((obj instanceof LazyItemProvider) && Intrinsics.areEqual(this.intervalContent, ((LazyItemProvider) obj).intervalContent));
    }

    @Override
    public final void Item(int index, Object key, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Starts a restart group so this call can be recomposed by itself; it must be closed by
        // endRestartGroup below.
        Composer restartGroup = composer.startRestartGroup(-1201380429);
        boolean composeKeys = ComposerKt.isTraceInProgress();
        class ItemContent extends Lambda implements Function2 {
            ItemContent() {
                super(2);
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                Composer innerComposer = (Composer) obj;
                // When the changed flags masked with 11 equal 2 and the composer is skipping, the
                // item body is skipped and nothing is recomposed.
                if ((((Number) obj2).intValue() & 11) != 2 || !innerComposer.getSkipping()) {
                    boolean keys = ComposerKt.isTraceInProgress();
                    IntervalList intervals = LazyItemProvider.this.intervalContent.intervals();
                    Interval interval = intervals.get(index);
                    // For example, an interval starting at 5 and a global index of 7 give local
                    // index 2.
                    int localIndex = index - interval.startIndex;
                    ((LazyItemEntry) interval.value).itemContent.invoke(NoOpAnalytics.INSTANCE, localIndex, innerComposer, 0);
                } else {
                    innerComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
        LazyPinnableItem.render(key, index, this.state.pinnedItems, ComposableLambdaKt.composableLambda(restartGroup, 1142237095, true, new ItemContent()), restartGroup, (changed << 3 & 112) | 3592);
        // endRestartGroup returns null when nothing in the group needs restarting; no restart
        // lambda is registered then.
        ScopeUpdateScope scope = restartGroup.endRestartGroup();
        if (scope != null) {
            class RestartCall extends Lambda implements Function2 {
                RestartCall() {
                    super(2);
                }

                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Composer restartComposer = (Composer) obj;
                    ((Number) obj2).intValue();
                    // A restart calls Item again with the same index and key, with changed ORed
                    // with 1 before Compose updates the flags.
                    LazyItemProvider.this.Item(index, key, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new RestartCall());
        }
    }
}
