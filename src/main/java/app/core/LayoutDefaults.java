/*
 * Shared layout constants plus a composable helper for pager state. EMPTY_PAGE_SOURCE is a
 * snapshot that reports no items, zero counts and sizes, and horizontal orientation. UNIT_DENSITY
 * reports a density and font scale of 1, so size conversions through it leave values unchanged.
 * rememberPageCountState creates or restores a PagerState through rememberSaveable and keeps its
 * page-count provider current on every call.
 */
package app.core;

import java.util.List;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.runtime.Composer;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;

public final class LayoutDefaults {
    public static final Snapshot2 EMPTY_PAGE_SOURCE;
    public static final float ITEM_SIZE_DP;
    public static final DensityScope UNIT_DENSITY;

    static {
        ITEM_SIZE_DP = 56;
        EMPTY_PAGE_SOURCE = new Snapshot2() {
            @Override
            public long getTimestamp() {
                return 0L;
            }

            @Override
            public List<IndexedItem> getItems() {
                return EmptyList.INSTANCE;
            }

            @Override
            public int getQuantity() {
                return 0;
            }

            @Override
            public int getTotal() {
                return 0;
            }

            @Override
            public int getCount2() {
                return 0;
            }

            @Override
            public Orientation getStatus() {
                return Orientation.Horizontal;
            }

            @Override
            public int getWidth() {
                return 0;
            }

            @Override
            public int getHeight() {
                return 0;
            }

            @Override
            public IndexedItem getFirst() {
                // There is no first item, so callers must handle null here.
                return null;
            }
        };
        UNIT_DENSITY = new DensityScope() {
            @Override
            public final float getDensity() {
                return 1.0f;
            }

            @Override
            public final float getFontScale() {
                return 1.0f;
            }
        };
    }

    public static final PagerState rememberPageCountState(Function0 pageCount, Composer composer) {
        Intrinsics.checkNotNullParameter(pageCount, "pageCount");
        // This setIndex is paired with the final onStop, and the inner pair below wraps the
        // factory lookup. Both pairs must stay balanced on every path through the method.
        composer.setIndex(-1210768637);
        boolean keys = ComposerKt.isTraceInProgress();
        Object[] inputs = new Object[0];
        ActionHandler5 saver = PagerState.Saver;
        Integer initialPage = 0;
        Float fraction = 0.0f;
        composer.setIndex(1618982084);
        // Uses | rather than ||, so isEnabled runs for all three inputs on every pass. The factory
        // is rebuilt when the initial page 0, the fraction 0 or the pageCount function changes, or
        // when nothing has been stored yet.
        boolean changedInstance = composer.isEnabled(initialPage) | composer.isEnabled(fraction) | composer.isEnabled(pageCount);

        Object value = composer.getValue();
        if (changedInstance || value == Composer.EmptyHolder.EMPTY) {
            value = new DeferredFactory(0, 0.0f, pageCount);
            composer.setValue(value);
        }
        composer.onStop();

        // rememberSaveable restores a saved state through PagerState.Saver when one exists and
        // otherwise calls the stored factory. Because the inputs array is empty, the state is
        // never recreated because of a key change.
        Object objV = RememberSaveableKt.rememberSaveable(inputs, saver, null, (Function0) value, composer, 0, 4);
        PagerState pagerState = (PagerState) objV;
        // The provider is set on every call, so a new pageCount function takes effect even when
        // the state was restored rather than freshly created.
        pagerState.pageCountState.setValue(pageCount);
        composer.onStop();
        return pagerState;
    }
}
