/*
 * Compose disposable-effect result that holds one LazyLayoutItemContentFactory entry and, when
 * disposed, sets that entry's field d to null.
 */
package app.core;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory;

public final class ClearOnDestroyListener implements DisposableEffectResult {
    public final LazyLayoutItemContentFactory.a entry;

    public ClearOnDestroyListener(LazyLayoutItemContentFactory.a entry) {
        this.entry = entry;
    }

    @Override
    public final void dispose() {
        this.entry.d = null;
    }
}
